// Stand-in for the JxBrowser Chromium engine, which no registry serves: only what belmevia calls.
package com.teamdev.jxbrowser.chromium;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;

/**
 * Rules in the form "http=host:port;https=host:port;...": the entry for a URL's scheme names its
 * proxy. Empty rules mean no proxy; "<local>" in the exceptions keeps host names without a dot off
 * it.
 */
public class CustomProxyConfig {

    private final String rules;
    private final String exceptions;

    public CustomProxyConfig(String rules, String exceptions) {
        this.rules = rules;
        this.exceptions = exceptions;
    }

    Proxy proxyFor(URL url) {
        if (exceptions.contains("<local>") && !url.getHost().contains(".")) {
            return Proxy.NO_PROXY;
        }
        for (String rule : rules.split(";")) {
            String[] scheme = rule.split("=", 2);
            if (scheme.length == 2 && scheme[0].trim().equalsIgnoreCase(url.getProtocol())) {
                String address = scheme[1].trim();
                int colon = address.lastIndexOf(":");
                return new Proxy(Proxy.Type.HTTP, new InetSocketAddress(address.substring(0, colon),
                        Integer.parseInt(address.substring(colon + 1))));
            }
        }
        return Proxy.NO_PROXY;
    }
}
