/*
 * Mutable holder of a title, message text and percent, which LoadingTimer shows one at a time
 * during its first phase.
 */
package com.zalderex.utils;

public class Message {
    private String title, message;
    /**
     * Shown as the percent label and converted to seconds for the bar: 50 with 8 total seconds
     * gives 4.
     */
    private int percent;

    public Message(String title, String message, int percent) {
        this.title = title;
        this.message = message;
        this.percent = percent;
    }

//getter and setter

    public String getTitle() {
        return title;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(final String message) {
        this.message = message;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(final int percent) {
        this.percent = percent;
    }

}
