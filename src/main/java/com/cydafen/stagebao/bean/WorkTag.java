/*
 * Serializable holder of one tag name, which can be read and replaced.
 */
package com.cydafen.stagebao.bean;

import java.io.Serializable;

public class WorkTag implements Serializable {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
