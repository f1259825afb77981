/*
 * Plain holder for one chat row's title, company, content and time as strings, read by
 * ChatMessageAdapter. The fields start null and are never checked, and each setter stores its
 * value unchanged.
 */
package com.cydafen.stagebao.activity.message.adapter;

public class ChatMessage {
    private String title;
    private String company;
    private String content;
    private String time;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
