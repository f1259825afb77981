/*
 * Serializable, read-only holder of an id, a path and two titles; unlike ImageBean, it has no
 * indexPath and no user link.
 */
package com.cydafen.stagebao.bean;

import java.io.Serializable;

public class ListpBean implements Serializable {

    private String id;
    private String path;
    private String title;
    private String title1;

    public String getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public String getTitle() {
        return title;
    }

    public String getTitle1() {
        return title1;
    }
}
