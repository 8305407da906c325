// Stand-in for the JxBrowser Chromium engine, which no registry serves: only what belmevia calls.
package com.teamdev.jxbrowser.chromium;

/**
 * The stand-in keeps no cookies, so there is nothing to delete or save.
 */
public class CookieStorage {

    public void deleteAll() {
    }

    public void save() {
    }
}
