/*
 * Wraps a list of ResumesBean items in myResult; the list stays null until set.
 */
package com.cydafen.stagebao.bean;

import java.util.List;

public class ResumeListResult {

    List<ResumesBean> myResult;

    public List<ResumesBean> getMyResult() {
        return myResult;
    }

    public void setMyResult(List<ResumesBean> myResult) {
        this.myResult = myResult;
    }

}
