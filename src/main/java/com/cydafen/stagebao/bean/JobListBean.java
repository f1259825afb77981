/*
 * Wraps a list of NoticeList items in myResult and is marked Serializable for Java serialization.
 */
package com.cydafen.stagebao.bean;

import java.io.Serializable;
import java.util.List;

public class JobListBean implements Serializable {
   List<NoticeList> myResult;

    public List<NoticeList> getMyResult() {
        return myResult;
    }
    public void setMyResult(List<NoticeList> myResult) {
        this.myResult = myResult;
    }
}
