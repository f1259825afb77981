/*
 * Serializable record with id, indexPath, path, title, title1, userId and a User; serializing it
 * also writes the User, which must then be Serializable as well.
 */
package com.cydafen.stagebao.bean;

import java.io.Serializable;

public class ImageBean implements Serializable {

    private String id;
    private String indexPath;
    private String path;
    private String title;
    private String title1;
    private User user;
    private String userId;

    public String getId() {
        return id;
    }

    public String getIndexPath() {
        return indexPath;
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

    public User getUser() {
        return user;
    }

    public String getUserId() {
        return userId;
    }
}
