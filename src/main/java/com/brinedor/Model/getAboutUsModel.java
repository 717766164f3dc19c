package com.brinedor.Model;

/**
 * The "about us" page: a title and its HTML content.
 */
public class getAboutUsModel {
    private String title;
    private String content;

    public String getTitle() {
        return this.title;
    }

    public String getContent() {
        return this.content;
    }
}
