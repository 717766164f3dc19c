/*
 * Three read-only links with no setters; SocialMedia passes each one, as read, to a view intent
 * when its button is tapped.
 */
package com.brinedor.Model;

/**
 * The magazine's social media links, from get_contactus.
 */
public class getMediaUrlModel {
    private String facebook;
    private String twitter;
    private String youtube;

    public String getFacebook() {
        return this.facebook;
    }

    public String getTwitter() {
        return this.twitter;
    }

    public String getYoutube() {
        return this.youtube;
    }
}
