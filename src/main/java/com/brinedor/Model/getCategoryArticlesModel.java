/*
 * Immutable article summary from NewsFetch.get_category_articles, read through getters and passed
 * to OnNewsClickListener.
 */
package com.brinedor.Model;

public class getCategoryArticlesModel {
    private final int id;
    private final String cover;
    private final String date;
    private final String summary;
    private final String title;
    private final int views;

    /**
     * Arguments come in a different order from the fields (title, summary, views, cover, date
     * after id), so positional calls must follow this signature.
     */
    public getCategoryArticlesModel(int id, String title, String summary, int views, String cover, String date) {
        this.id = id;
        this.title = title;
        this.summary = summary;
        this.views = views;
        this.cover = cover;
        this.date = date;
    }

    public int getId() {
        return this.id;
    }

    public String getTitle() {
        return this.title;
    }

    public String getSummary() {
        return this.summary;
    }

    public int getViews() {
        return this.views;
    }

    public String getCover() {
        return this.cover;
    }

    public String getDate() {
        return this.date;
    }
}
