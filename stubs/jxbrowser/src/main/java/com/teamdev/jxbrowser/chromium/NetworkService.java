// Stand-in for the JxBrowser Chromium engine, which no registry serves: only what belmevia calls.
package com.teamdev.jxbrowser.chromium;

public class NetworkService {

    private NetworkDelegate networkDelegate = null;

    public void setNetworkDelegate(NetworkDelegate networkDelegate) {
        this.networkDelegate = networkDelegate;
    }

    NetworkDelegate getNetworkDelegate() {
        return networkDelegate;
    }
}
