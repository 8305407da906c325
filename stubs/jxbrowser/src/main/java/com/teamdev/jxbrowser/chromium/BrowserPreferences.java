// Stand-in for the JxBrowser Chromium engine, which no registry serves: only what belmevia calls.
package com.teamdev.jxbrowser.chromium;

public class BrowserPreferences {

    private static String userAgent = null;

    /**
     * The user agent of every browser that sets none of its own.
     */
    public static void setUserAgent(String userAgent) {
        BrowserPreferences.userAgent = userAgent;
    }

    static String getUserAgent() {
        return userAgent;
    }
}
