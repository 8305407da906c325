// Stand-in for the JxBrowser Chromium engine, which no registry serves: only what belmevia calls.
package com.teamdev.jxbrowser.chromium;

public class AuthRequiredParams {

    private final boolean proxy;
    private String username = null;
    private String password = null;

    AuthRequiredParams(boolean proxy) {
        this.proxy = proxy;
    }

    public boolean isProxy() {
        return proxy;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    String getUsername() {
        return username;
    }

    String getPassword() {
        return password;
    }
}
