// Stand-in for the JxBrowser Chromium engine, which no registry serves: only what belmevia calls.
package com.teamdev.jxbrowser.chromium.events;

public class FailLoadingEvent extends LoadEvent {

    private final int errorCode;

    public FailLoadingEvent(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * A Chromium net error code, such as -105 for a name that does not resolve.
     */
    public int getErrorCode() {
        return errorCode;
    }
}
