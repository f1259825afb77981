/*
 * Wraps a list of TagListBean items in myResult; the list stays null until set.
 */
package com.cydafen.stagebao.bean;

import java.util.List;

public class MyResultBean {

    List<TagListBean> myResult;

    public List<TagListBean> getMyResult() {
        return myResult;
    }

    public void setMyResult(List<TagListBean> myResult) {
        this.myResult = myResult;
    }

}
