package com.brinedor.Model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One category of a saved edition. content is "categories" when data holds its sub-categories and
 * "articles" when articleData holds its articles. The offline screens read these keys from the
 * saved JSON.
 */
public class getEditionCategories2Model implements Serializable {
    private int id;
    private String name;
    private String content;
    private ArrayList<getEditionCategories2Model> data;
    private ArrayList<getArticleModel> articleData;
}
