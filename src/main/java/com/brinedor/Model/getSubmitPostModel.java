/*
 * Immutable reply to NewsFetch.submit_post: an int request code and a message.
 */
package com.brinedor.Model;

public class getSubmitPostModel {
    private final String msg;
    private final int request;

    public getSubmitPostModel(int request, String msg) {
        this.request = request;
        this.msg = msg;
    }

    public int getRequest() {
        return this.request;
    }

    public String getMsg() {
        return this.msg;
    }
}
