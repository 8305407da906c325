/*
 * Reacts to load events from the shared search browser in GlobalContext. When the main frame's
 * document loads, its HTML is copied into GlobalContext.html. When main-frame loading fails, the
 * same URL is reloaded through a random proxy, up to a fixed number of retries; after that, the
 * shared HTML is cleared. The tries counter lives across events, so reset() should run before each
 * new load sequence. The start, provisional, finish and main-frame callbacks do nothing.
 */
package belmevia.listener;

import com.teamdev.jxbrowser.chromium.events.FailLoadingEvent;
import com.teamdev.jxbrowser.chromium.events.FinishLoadingEvent;
import com.teamdev.jxbrowser.chromium.events.FrameLoadEvent;
import com.teamdev.jxbrowser.chromium.events.LoadAdapter;
import com.teamdev.jxbrowser.chromium.events.LoadEvent;
import com.teamdev.jxbrowser.chromium.events.ProvisionalLoadingEvent;
import com.teamdev.jxbrowser.chromium.events.StartLoadingEvent;

import belmevia.GlobalContext;
import belmevia.util.LogUtil;
import belmevia.util.ProxyUtil;

public class SearchBrowserLoadListener extends LoadAdapter{

    /**
     * Restores the counter to its starting value, so the next failure sequence gets the full set
     * of retries.
     */
    public void reset(){
        this.tries = 1;
    }

    /**
     * Starts at 1, is raised once per retry and goes back to 1 on abort or reset.
     */
    private int tries = 1;

    
    @Override
    public void onStartLoadingFrame(StartLoadingEvent event) {
        if(event.isMainFrame()) {
        }
    }

    @Override
    public void onProvisionalLoadingFrame(ProvisionalLoadingEvent event) {
        if(event.isMainFrame()) {
        }
    }

    @Override
    public void onFinishLoadingFrame(FinishLoadingEvent event) {
        if(event.isMainFrame()) {
        }
    }

    @Override
    public void onFailLoadingFrame(FailLoadingEvent event) {
        // Sub-frame failures are ignored, so only the top-level page triggers retries.
        if(event.isMainFrame()) {
            // Failures arriving with tries 1 through 7 each retry, which leaves tries at 8; the
            // eighth consecutive failure then aborts, giving seven retries in all.
            if(tries > 7) {
                LogUtil.highlight("Document Error! Aborted.");
                // Resetting here lets the next search start with a fresh count even if reset() is
                // not called.
                tries = 1;
                // Readers of GlobalContext.html get an empty page instead of stale HTML from an
                // earlier load.
                GlobalContext.html = "";
            }else {
                // retry the same URL through a different proxy
                LogUtil.highlight("Document Error! Retrying. Attempt: " + tries);
                tries++;
                // The proxy is switched before the reload so the retried request goes out through
                // the new proxy.
                ProxyUtil.setRandomChromeProxy();
                GlobalContext.searchBrowser.loadURL(GlobalContext.searchBrowser.getURL());
            }
        }
    }

    @Override
    public void onDocumentLoadedInFrame(FrameLoadEvent event) {
        if(event.isMainFrame())
            GlobalContext.html = "" + GlobalContext.searchBrowser.getHTML();
    }

    @Override
    public void onDocumentLoadedInMainFrame(LoadEvent event) {

    }

}
