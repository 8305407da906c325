// Stand-in for the JxBrowser Chromium engine, which no registry serves: only what belmevia calls.
package com.teamdev.jxbrowser.chromium;

import com.teamdev.jxbrowser.chromium.events.FailLoadingEvent;
import com.teamdev.jxbrowser.chromium.events.FinishLoadingEvent;
import com.teamdev.jxbrowser.chromium.events.FrameLoadEvent;
import com.teamdev.jxbrowser.chromium.events.LoadEvent;
import com.teamdev.jxbrowser.chromium.events.LoadListener;
import com.teamdev.jxbrowser.chromium.events.StartLoadingEvent;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Authenticator;
import java.net.HttpURLConnection;
import java.net.PasswordAuthentication;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Loads pages with java.net and renders nothing. loadURL returns once the page has loaded or
 * failed, and the load listeners hear of it on the calling thread. No cookies are kept.
 */
public class Browser {

    private static final String EMPTY_DOCUMENT = "<html><head></head><body></body></html>";

    static {
        // Lets a proxy ask for Basic credentials on an https tunnel too, as it can on http.
        System.setProperty("jdk.http.auth.tunneling.disabledSchemes", "");
    }

    private final BrowserContext context;
    private final CookieStorage cookieStorage = new CookieStorage();
    private final List<LoadListener> listeners = new CopyOnWriteArrayList<>();
    private String userAgent = null;
    private String url = "";
    private String html = EMPTY_DOCUMENT;
    private boolean disposed = false;

    public Browser(BrowserContext context) {
        this.context = context;
    }

    public BrowserContext getContext() {
        return context;
    }

    public CookieStorage getCookieStorage() {
        return cookieStorage;
    }

    public void addLoadListener(LoadListener listener) {
        listeners.add(listener);
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public String getURL() {
        return url;
    }

    public String getHTML() {
        return html;
    }

    public void dispose() {
        disposed = true;
        listeners.clear();
    }

    public void loadURL(String url) {
        load(url, null);
    }

    public void loadURL(LoadURLParams params) {
        load(params.getURL(), params.getPostData());
    }

    private void load(String url, String postData) {
        if (disposed) {
            return;
        }
        this.url = url;
        for (LoadListener listener : listeners) {
            listener.onStartLoadingFrame(new StartLoadingEvent());
        }
        try {
            URL target = new URL(url);
            HttpURLConnection con = (HttpURLConnection) target.openConnection(
                    context.getProxyService().getProxyConfig().proxyFor(target));
            con.setConnectTimeout(30000);
            con.setReadTimeout(30000);
            con.setAuthenticator(new DelegateAuthenticator());
            String agent = userAgent != null ? userAgent : BrowserPreferences.getUserAgent();
            if (agent != null) {
                con.setRequestProperty("User-Agent", agent);
            }
            if (postData != null) {
                con.setRequestMethod("POST");
                con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                con.setDoOutput(true);
                try (OutputStream out = con.getOutputStream()) {
                    out.write(postData.getBytes(StandardCharsets.UTF_8));
                }
            }
            // A proxy that refuses the https tunnel leaves no page, so the load fails.
            if (con.getResponseCode() == HttpURLConnection.HTTP_PROXY_AUTH && "https".equals(target.getProtocol())) {
                throw new IOException("Unable to tunnel through proxy: " + con.getResponseMessage());
            }
            // An error status still shows its body, as a browser does.
            InputStream in = con.getResponseCode() < 400 ? con.getInputStream() : con.getErrorStream();
            String body = "";
            if (in != null) {
                try (in) {
                    body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
            }
            html = document(body);
        } catch (Exception e) {
            html = document("Failed to load " + url + ": " + e);
            for (LoadListener listener : listeners) {
                listener.onFailLoadingFrame(new FailLoadingEvent());
            }
            return;
        }
        for (LoadListener listener : listeners) {
            listener.onDocumentLoadedInFrame(new FrameLoadEvent());
        }
        for (LoadListener listener : listeners) {
            listener.onFinishLoadingFrame(new FinishLoadingEvent());
        }
        for (LoadListener listener : listeners) {
            listener.onDocumentLoadedInMainFrame(new LoadEvent());
        }
    }

    /**
     * A body that is not a whole document gets the wrapper that a browser's DOM gives it.
     */
    private static String document(String body) {
        String start = body.trim().toLowerCase();
        if (start.startsWith("<html") || start.startsWith("<!doctype")) {
            return body;
        }
        return "<html><head></head><body>" + body + "</body></html>";
    }

    /**
     * Puts each request for credentials to the context's network delegate, and sends the name and
     * password it sets only when it answers false.
     */
    private class DelegateAuthenticator extends Authenticator {

        @Override
        protected PasswordAuthentication getPasswordAuthentication() {
            NetworkDelegate delegate = context.getNetworkService().getNetworkDelegate();
            AuthRequiredParams params = new AuthRequiredParams(getRequestorType() == RequestorType.PROXY);
            if (delegate == null || delegate.onAuthRequired(params) || params.getUsername() == null) {
                return null;
            }
            String password = params.getPassword() == null ? "" : params.getPassword();
            return new PasswordAuthentication(params.getUsername(), password.toCharArray());
        }
    }
}
