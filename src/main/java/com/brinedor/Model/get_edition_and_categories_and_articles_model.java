package com.brinedor.Model;

import java.util.ArrayList;

/**
 * A whole edition with its categories and their articles, as saved for reading offline. Its id
 * names the saved file.
 */
public class get_edition_and_categories_and_articles_model {
    private String id;
    private String name;
    private String cover;
    private ArrayList<getEditionCategories2Model> categories;

    public String getId() {
        return this.id;
    }
}
