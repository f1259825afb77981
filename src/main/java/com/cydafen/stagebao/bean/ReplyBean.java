/*
 * Holds an auto-response setting as an int and its reply message; the int reads 0 and the message
 * null until their setters run.
 */
package com.cydafen.stagebao.bean;

public class ReplyBean {

    /**
     * autoResponse : 0
     * responseMsg :
     */

    private int autoResponse;
    private String responseMsg;

    public int getAutoResponse() {
        return autoResponse;
    }

    public void setAutoResponse(int autoResponse) {
        this.autoResponse = autoResponse;
    }

    public String getResponseMsg() {
        return responseMsg;
    }

    public void setResponseMsg(String responseMsg) {
        this.responseMsg = responseMsg;
    }
}
