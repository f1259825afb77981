/*
 * Read-only pair of a tag and a list of strings; Serializable, so it can be put into an Intent or
 * Bundle extra.
 */
package com.cydafen.stagebao.bean;

import java.io.Serializable;
import java.util.List;

public class AllIndustryBean implements Serializable {

    private String tag;
    private List<String> list;

    public String getTag() {
        return tag;
    }

    public List<String> getList() {
        return list;
    }
}
