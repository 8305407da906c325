// Stand-in for the JxBrowser Chromium engine, which no registry serves: only what belmevia calls.
package com.teamdev.jxbrowser.chromium.javafx;

import com.teamdev.jxbrowser.chromium.Browser;

import javafx.scene.layout.StackPane;

/**
 * A plain node: the stand-in renders nothing.
 */
public class BrowserView extends StackPane {

    public BrowserView(Browser browser) {
    }
}
