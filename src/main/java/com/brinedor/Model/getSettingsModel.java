package com.brinedor.Model;

/**
 * One edition of get_settings, newest first: the first one is the current edition.
 */
public class getSettingsModel {
    private int id;
    private String name;
    private String cover;
    private String pdf;
    private int nbOfEssays;

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getCover() {
        return this.cover;
    }

    public String getPdf() {
        return this.pdf;
    }

    public int getNbOfEssays() {
        return this.nbOfEssays;
    }
}
