/*
 * Carries a single sign value, exposed through a getter only.
 */
package com.cydafen.stagebao.bean;

public class AliBean {

    private String sign;

    public String getSign() {
        return sign;
    }
}
