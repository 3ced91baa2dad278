/*
 * Holds one notification's id, read flag, title and message as plain strings through unchecked
 * getters and setters. Each value is null until its setter runs, and the read flag is kept as a
 * string rather than a boolean.
 */
package com.bralario.calculator.model;

/**
 * One row of the notification table as the What's New list shows it.
 */
public class notification_list {
    String notification_id, is_read, post_title, message;

    public String getNotification_id() {
        return notification_id;
    }

    public void setNotification_id(String notification_id) {
        this.notification_id = notification_id;
    }

    public String getIs_read() {
        return is_read;
    }

    public void setIs_read(String is_read) {
        this.is_read = is_read;
    }

    public String getPost_title() {
        return post_title;
    }

    public void setPost_title(String post_title) {
        this.post_title = post_title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
