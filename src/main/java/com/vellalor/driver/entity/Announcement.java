/*
 * One announcement entry: an id, a title, the address of its content and a read flag, all plain
 * strings that stay null until their setters run.
 */
package com.vellalor.driver.entity;

public class Announcement {
    private String id;
    private String title;
    private String content_url;
    private String is_readed;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent_url() {
        return content_url;
    }

    public void setContent_url(String content_url) {
        this.content_url = content_url;
    }

    public String getIs_readed() {
        return is_readed;
    }

    public void setIs_readed(String is_readed) {
        this.is_readed = is_readed;
    }
}
