// Stand-in for the JxBrowser Chromium engine, which no registry serves: only what belmevia calls.
package com.teamdev.jxbrowser.chromium;

public class BrowserContext {

    private final ProxyService proxyService = new ProxyService();
    private final NetworkService networkService = new NetworkService();

    public BrowserContext(BrowserContextParams params) {
    }

    public ProxyService getProxyService() {
        return proxyService;
    }

    public NetworkService getNetworkService() {
        return networkService;
    }
}
