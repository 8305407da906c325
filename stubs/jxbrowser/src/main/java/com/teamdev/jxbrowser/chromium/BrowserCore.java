// Stand-in for the JxBrowser Chromium engine, which no registry serves: only what belmevia calls.
package com.teamdev.jxbrowser.chromium;

public class BrowserCore {

    /**
     * The stand-in has no Chromium process to start.
     */
    public static void initialize() {
    }
}
