/*
 * Picks a random proxy from the saved preferences and applies it to the shared search browser's
 * Chromium context, or clears it. getRandomProxy parses one preference line into a ProxyRecord.
 * setRandomChromeProxy routes every scheme through that proxy and, for a proxy with a login,
 * installs a network delegate that answers proxy authentication. unsetChromeProxy resets both the
 * proxy config and the delegate. GlobalContext.searchBrowser must be set before either Chrome
 * method runs.
 */
package belmevia.util;

import com.teamdev.jxbrowser.chromium.AuthRequiredParams;
import com.teamdev.jxbrowser.chromium.CustomProxyConfig;
import com.teamdev.jxbrowser.chromium.javafx.DefaultNetworkDelegate;

import belmevia.GlobalContext;
import belmevia.model.ProxyRecord;

import java.security.SecureRandom;

public class ProxyUtil {

    private static final SecureRandom sr;

    static {
        sr = new SecureRandom();
        sr.setSeed(System.currentTimeMillis());
    }
    
    public static void setRandomChromeProxy() {
        
        // getRandomProxy never returns null, so the null check is a guard; an empty or unparsable
        // line leaves the host null, which clears the proxy.
        ProxyRecord proxy = getRandomProxy();
        
        if ((proxy == null) || (proxy.getHost() == null)) {
            unsetChromeProxy();
        } else {
        
            // A login is only set for four-part lines, so this branch means an authenticated
            // proxy.
            if (proxy.getLogin() != null) {

                String prox    = proxy.getHost() + ":" + proxy.getPort();
                String proxyRules = "http=" + prox + ";https=" + prox + ";ftp=" + prox + ";socks=" + prox;
                String exceptions = "<local>";
                
                CustomProxyConfig cpc = new CustomProxyConfig(proxyRules, exceptions);
                GlobalContext.searchBrowser.getContext().getProxyService().setProxyConfig(cpc);
                
                GlobalContext.searchBrowser.getContext().getNetworkService().setNetworkDelegate(new DefaultNetworkDelegate() {
                    @Override
                    public boolean onAuthRequired(AuthRequiredParams params) {
                        // Returning false lets the request continue with the credentials just set;
                        // returning true cancels non-proxy authentication challenges.
                        if (params.isProxy()) {
                            params.setUsername(proxy.getLogin());
                            params.setPassword(proxy.getPassword());
                            return false;
                        }
                        return true;
                    }
                });

            } else {
                
                LogUtil.info("Public Proxy Chosen for Chrome: " + proxy.getHost() + ":" + proxy.getPort());
                
                String prox    = proxy.getHost() + ":" + proxy.getPort();
                String proxyRules = "http=" + prox + ";https=" + prox + ";ftp=" + prox + ";socks=" + prox;
                String exceptions = "<local>";

                CustomProxyConfig cpc = new CustomProxyConfig(proxyRules, exceptions);
                GlobalContext.searchBrowser.getContext().getProxyService().setProxyConfig(cpc);
                // A fresh default delegate drops the credentials of an earlier authenticated proxy.
                GlobalContext.searchBrowser.getContext().getNetworkService().setNetworkDelegate(new DefaultNetworkDelegate() );

            }
            
        }
        
    }
    
    public static void unsetChromeProxy() {
        String proxyRules = "";
        String exceptions = "";
        // Empty rules and exceptions remove the custom proxy, and the fresh delegate drops any
        // stored proxy credentials.
        CustomProxyConfig cpc = new CustomProxyConfig(proxyRules, exceptions);
        GlobalContext.searchBrowser.getContext().getProxyService().setProxyConfig(cpc);
        GlobalContext.searchBrowser.getContext().getNetworkService().setNetworkDelegate(new DefaultNetworkDelegate() );
    }
    
    public static ProxyRecord getRandomProxy() {

        ProxyRecord proxy = new ProxyRecord();
        
        String proxies = PrefsUtil.getProxies();

        // if they didn't set any proxies, return an empty record
        if (!proxies.isEmpty()) {

            // One proxy per line; trimming first stops a trailing newline from yielding an empty
            // last entry.
            String[] lines = proxies.trim().split("\n");
            String line = lines[sr.nextInt(lines.length)];
            String[] parts = line.split("(?:[\\s\\:])+");
            
            if (parts.length == 4) {
                
                LogUtil.info("Authenticated Proxy Chosen: " + parts[0] + ":" + parts[1]);
                proxy.setHost(parts[0]);
                proxy.setPort(parts[1]);
                proxy.setLogin(parts[2]);
                proxy.setPassword(parts[3]);

            } else if (parts.length == 2) {

                LogUtil.info("Public Proxy Chosen: " + parts[0] + ":" + parts[1]);
                proxy.setHost(parts[0]);
                proxy.setPort(parts[1]);

            } else {
                // Any other part count returns the empty record, which the caller treats as no
                // proxy.
                LogUtil.info("Bad Proxy Chosen: " + line);
            }
           
        } else {

            LogUtil.info("No Proxies Set.");
                    
        }

        return proxy;
        
    }
    
}
