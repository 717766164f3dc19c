/*
 * Immutable edition record from NewsFetch.get_editions with its names, cover, pdf, content and
 * essay count, read through getters and handed to the edition click listeners.
 */
package com.brinedor.Model;

public class getEditionsModel {
    private final String content;
    private final String cover;
    private final int id;
    private final String name;
    private final int nbOfEssays;
    private final String pdf;
    private final String simpleName;

    /**
     * Five String arguments sit in a row, so a swapped pair still compiles; callers must keep
     * exactly this order.
     */
    public getEditionsModel(int id, String name, String simpleName, String cover, String pdf, String content, int nbOfEssays) {
        this.id = id;
        this.name = name;
        this.simpleName = simpleName;
        this.cover = cover;
        this.pdf = pdf;
        this.content = content;
        this.nbOfEssays = nbOfEssays;
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getSimpleName() {
        return this.simpleName;
    }

    public String getCover() {
        return this.cover;
    }

    public String getPdf() {
        return this.pdf;
    }

    public String getContent() {
        return this.content;
    }

    public int getNbOfEssays() {
        return this.nbOfEssays;
    }
}
