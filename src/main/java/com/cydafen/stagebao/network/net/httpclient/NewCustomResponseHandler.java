/*
 * parse reads a JSON body into an MSG, and failure builds the generic refusal that parse also
 * falls back to. One Gson is shared by all handlers. T is found from the generic superclass, so
 * parsing data needs a subclass that names a concrete type.
 */
package com.cydafen.stagebao.network.net.httpclient;

import com.cydafen.stagebao.network.enity.MSG;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Turns one reply into an MSG for task taskId. Used as an anonymous subclass
 * (new NewCustomResponseHandler<T>(taskId){}), so T can be read back at run time and the
 * reply's data parsed into it.
 */
public abstract class NewCustomResponseHandler<T> {

    /**
     * Shared by every handler and only used to read values, never to change Gson's settings.
     */
    private static final Gson GSON = new Gson();

    private final int taskId;

    private boolean callSuperRefreshUI;

    public NewCustomResponseHandler(int taskId) {
        this.taskId = taskId;
    }

    /**
     * Kept for the callers; every outcome reaches refreshUI whether or not it is set.
     */
    public NewCustomResponseHandler<T> setCallSuperRefreshUI(boolean callSuperRefreshUI) {
        this.callSuperRefreshUI = callSuperRefreshUI;
        return this;
    }

    public int getTaskId() {
        return taskId;
    }

    /**
     * Reads {"success", "message", "data"}; data, when not null, is parsed into T even on a
     * refusal. A body that does not parse counts as a network failure.
     */
    public MSG parse(String body) {
        try {
            JsonObject reply = JsonParser.parseString(body).getAsJsonObject();
            MSG msg = new MSG();
            // A missing "success" key gives a null element here; the resulting exception is caught
            // below and the reply becomes failure().
            msg.setData(reply.get("success").getAsBoolean());
            JsonElement message = reply.get("message");
            msg.setMessage(message == null || message.isJsonNull() ? null : message.getAsString());
            JsonElement data = reply.get("data");
            if (data != null && !data.isJsonNull()) {
                // Without a concrete type argument the cast throws ClassCastException, which also
                // ends in failure(). For example, {"success":false,"message":"m","data":{}} still
                // gives obj a parsed T.
                Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
                msg.setObj(GSON.fromJson(data, type));
            }
            return msg;
        } catch (RuntimeException e) {
            return failure();
        }
    }

    public MSG failure() {
        MSG msg = new MSG();
        msg.setData(false);
        msg.setMessage("网络异常");
        return msg;
    }
}
