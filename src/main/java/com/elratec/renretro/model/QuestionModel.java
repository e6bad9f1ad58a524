package com.elratec.renretro.model;

/**
 * A game question from the realtime database: a picture and the answer to it. Firebase fills it
 * through the no-argument constructor and the setters.
 */
public class QuestionModel {
    private String answer;
    private String imageUrl;

    public QuestionModel() {
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
