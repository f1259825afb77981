/*
 * Read-only download link plus an int version number, which a caller can compare directly with
 * another int.
 */
package com.cydafen.stagebao.bean;

public class VersionBean {

    private String downloadLink;
    private int versionNumber;

    public String getDownloadLink() {
        return downloadLink;
    }

    public int getVersionNumber() {
        return versionNumber;
    }
}
