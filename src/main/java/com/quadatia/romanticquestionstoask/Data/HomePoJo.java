/*
 * Models one entry of categories.json as read by MainActivity.loadCategories: a name, an image
 * value and the category's questions. A field stays null when its key is absent from the JSON.
 */
package com.quadatia.romanticquestionstoask.Data;

import java.util.List;

/**
 * One category of categories.json; Gson fills the fields by their JSON keys.
 */
public class HomePoJo {

    private String cat_name;
    private String cat_image;
    private List<String> questions;

    public String getCat_name() {
        return cat_name;
    }

    public String getCat_image() {
        return cat_image;
    }

    public List<String> getQuestions() {
        return questions;
    }
}
