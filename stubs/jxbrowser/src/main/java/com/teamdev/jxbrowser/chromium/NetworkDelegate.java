// Stand-in for the JxBrowser Chromium engine, which no registry serves: only what belmevia calls.
package com.teamdev.jxbrowser.chromium;

public interface NetworkDelegate {

    /**
     * Returns true to leave the request unanswered, or false after setting the name and password
     * to send.
     */
    boolean onAuthRequired(AuthRequiredParams params);
}
