// Stand-in for the JxBrowser Chromium engine, which no registry serves: only what belmevia calls.
package com.teamdev.jxbrowser.chromium;

public class ProxyService {

    private CustomProxyConfig proxyConfig = new CustomProxyConfig("", "");

    public void setProxyConfig(CustomProxyConfig proxyConfig) {
        this.proxyConfig = proxyConfig;
    }

    CustomProxyConfig getProxyConfig() {
        return proxyConfig;
    }
}
