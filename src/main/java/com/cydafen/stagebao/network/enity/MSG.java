/*
 * A plain reply holder that NewCustomResponseHandler fills and TaskManager.deliver passes to
 * refreshUI.
 */
package com.cydafen.stagebao.network.enity;

/**
 * One reply as a screen sees it: data is the success flag, obj the parsed payload (may be null),
 * message the server's text.
 */
public class MSG {

    private boolean data;
    private Object obj;
    private String message;
    /**
     * Neither parse nor failure sets this flag, so it stays false unless a caller sets it.
     */
    private boolean fromCache;

    public boolean getData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isFromCache() {
        return fromCache;
    }

    public void setFromCache(boolean fromCache) {
        this.fromCache = fromCache;
    }
}
