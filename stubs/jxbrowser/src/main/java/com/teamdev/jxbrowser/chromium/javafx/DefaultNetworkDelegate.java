// Stand-in for the JxBrowser Chromium engine, which no registry serves: only what belmevia calls.
package com.teamdev.jxbrowser.chromium.javafx;

import com.teamdev.jxbrowser.chromium.AuthRequiredParams;
import com.teamdev.jxbrowser.chromium.NetworkDelegate;

/**
 * Answers no request for credentials.
 */
public class DefaultNetworkDelegate implements NetworkDelegate {

    @Override
    public boolean onAuthRequired(AuthRequiredParams params) {
        return true;
    }
}
