/*
 * Mutable holder of an id and a name, returned by NewsFetch.register.
 */
package com.brinedor.Model;

public class Operator {
    public int id;
    public String name;
}
