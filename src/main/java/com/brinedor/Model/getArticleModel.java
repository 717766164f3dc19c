package com.brinedor.Model;

import java.io.Serializable;

/**
 * One article (get_article), also the help page (get_help, whose HTML is in help). Serializable
 * because the favourites are stored with ObjectSerializer.
 */
public class getArticleModel implements Serializable {
    private int id;
    private String title;
    private String summary;
    private String cover;
    private String date;
    private String content;
    private String help;

    public int getId() {
        return this.id;
    }

    public String getTitle() {
        return this.title;
    }

    public String getSummary() {
        return this.summary;
    }

    public String getCover() {
        return this.cover;
    }

    public String getDate() {
        return this.date;
    }

    public String getContent() {
        return this.content;
    }

    public String getHelp() {
        return this.help;
    }
}
