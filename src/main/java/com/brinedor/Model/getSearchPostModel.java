/*
 * Immutable search hit from NewsFetch.search_post, carrying its category id and name, cover,
 * title, date and id, passed to OnSearchClickListener.
 */
package com.brinedor.Model;

public class getSearchPostModel {
    private final int catId;
    private final String catName;
    private final String cover;
    private final String date;
    private final int id;
    private final String title;

    /**
     * Parameter order differs from field order: id comes last, after date.
     */
    public getSearchPostModel(int catId, String catName, String cover, String title, String date, int id) {
        this.catId = catId;
        this.catName = catName;
        this.cover = cover;
        this.title = title;
        this.date = date;
        this.id = id;
    }

    public int getCatId() {
        return this.catId;
    }

    public String getCatName() {
        return this.catName;
    }

    public String getCover() {
        return this.cover;
    }

    public String getTitle() {
        return this.title;
    }

    public String getDate() {
        return this.date;
    }

    public int getId() {
        return this.id;
    }
}
