/*
 * A read-only id and display name; with no setters, the getters return whatever the object was
 * built with.
 */
package com.brinedor.Model;

/**
 * One year of get_years.
 */
public class getYearsModel {
    private int id;
    private String name;

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }
}
