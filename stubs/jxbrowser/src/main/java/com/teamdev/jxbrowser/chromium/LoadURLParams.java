// Stand-in for the JxBrowser Chromium engine, which no registry serves: only what belmevia calls.
package com.teamdev.jxbrowser.chromium;

public class LoadURLParams {

    private final String url;
    private final String postData;

    public LoadURLParams(String url, String postData) {
        this.url = url;
        this.postData = postData;
    }

    public String getURL() {
        return url;
    }

    public String getPostData() {
        return postData;
    }
}
