package com.zalderex.db;

import java.io.Serializable;

/**
 * A row of a form to fill: icon, title, description, action hint and type, with the answer text
 * and the object it was made from.
 */
public class Question implements Serializable {
    private final int logo;
    private final String title;
    private final String description;
    private String hint;
    private boolean filled;
    private final String type;
    private String answer;
    private Object answerObject;

    public Question(int logo, String title, String description, String hint, boolean filled, String type) {
        this.logo = logo;
        this.title = title;
        this.description = description;
        this.hint = hint;
        this.filled = filled;
        this.type = type;
    }

    public int getLogo() {
        return logo;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public boolean isFilled() {
        return filled;
    }

    public void setFilled(boolean filled) {
        this.filled = filled;
    }

    public String getType() {
        return type;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public Object getAnswerObject() {
        return answerObject;
    }

    public void setAnswerObject(Object answerObject) {
        this.answerObject = answerObject;
    }
}
