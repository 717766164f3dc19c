package com.brinedor.Model;

/**
 * One edition of a year, as get_categories lists them for the search form.
 */
public class getCategoriesModel {
    private int id;
    private String name;

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }
}
