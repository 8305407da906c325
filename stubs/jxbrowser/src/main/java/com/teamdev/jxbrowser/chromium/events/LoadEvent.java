// Stand-in for the JxBrowser Chromium engine, which no registry serves: only what belmevia calls.
package com.teamdev.jxbrowser.chromium.events;

/**
 * The stand-in loads no frames but the main one.
 */
public class LoadEvent {

    public boolean isMainFrame() {
        return true;
    }
}
