// Stand-in for the JxBrowser Chromium engine, which no registry serves: only what belmevia calls.
package com.teamdev.jxbrowser.chromium.events;

public class FailLoadingEvent extends LoadEvent {
}
