// Stand-in for the JxBrowser Chromium engine, which no registry serves: only what belmevia calls.
package com.teamdev.jxbrowser.chromium;

/**
 * The stand-in keeps no profile data, so the folder is not used.
 */
public class BrowserContextParams {

    public BrowserContextParams(String dataDir) {
    }
}
