/*
 * Holds end, publish and start times as plain strings.
 */
package com.cydafen.stagebao.bean;

public class NoticeSearch {

    private String endTime;
    private String publishTime;
    private String startTime;
}
