/*
 * Holds one row read by DBManager.fetch: the id is kept as text so it can go back to
 * DBManager.delete unchanged, next to its question.
 */
package com.quadatia.romanticquestionstoask.Data;

/**
 * A saved favourite: its stored id, as text, and the question.
 */
public class Downloadingfavlist {

    private String id;
    private String question;

    public Downloadingfavlist(String id, String question) {
        this.id = id;
        this.question = question;
    }

    public String getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }
}
