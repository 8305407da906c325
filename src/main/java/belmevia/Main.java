/*
 * Serves as the JavaFX entry point: main calls launch, which runs init, then start on the FX
 * thread, and stop at shutdown. init starts logging and, on Mac only, initializes the Chromium
 * core before any Browser exists. start loads the main FXML, which creates MainController and
 * fills GlobalContext with its controls. It then builds the shared search browser on a profile
 * directory under the user home, clears its cookies and wraps it in a view. stop disposes that
 * browser and ends the JVM.
 */
package belmevia;

import com.teamdev.jxbrowser.chromium.Browser;
import com.teamdev.jxbrowser.chromium.BrowserContext;
import com.teamdev.jxbrowser.chromium.BrowserContextParams;
import com.teamdev.jxbrowser.chromium.BrowserCore;
import com.teamdev.jxbrowser.chromium.BrowserPreferences;
import com.teamdev.jxbrowser.chromium.CookieStorage;
import com.teamdev.jxbrowser.chromium.internal.Environment;
import com.teamdev.jxbrowser.chromium.javafx.BrowserView;

import belmevia.listener.SearchBrowserLoadListener;
import belmevia.util.LogUtil;
import belmevia.util.PrefsUtil;

import java.io.File;

import javafx.application.Application;
import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.stage.Stage;

public class Main extends Application {
 
    public void init() throws Exception {
        LogUtil.initLog();
        LogUtil.info("CoraKeywords initialize.");
        if (Environment.isMac()) {
            BrowserCore.initialize();
        }       
    }
    
    public void stop() {
        LogUtil.info("CoraKeywords Shutdown.");
        // Requires that start got as far as creating the browser; otherwise searchBrowser is still
        // null here.
        GlobalContext.searchBrowser.dispose();
        // Ends the JVM outright, so threads still running cannot keep the process alive after the
        // window closes.
        System.exit(0);
    }
    

   
    public void start(Stage primaryStage) throws Exception {

        // Loading runs MainController's constructor and initialize here, inside start. The
        // check-in that initialize queues with runLater therefore runs only after start returns
        // and the browser exists.
        Parent root = FXMLLoader.load(getClass().getResource("belmevia.fxml"));
        // No separator is added, so with VERSION "1.6" the title reads "Cora Page1.6".
        primaryStage.setTitle("Cora Page" + GlobalContext.VERSION);
        primaryStage.setScene(new Scene(root, 1000, 650));
        GlobalContext.mainWindow = primaryStage;
        // Set before the Browser below is created, so that browser is created with this user
        // agent.
        BrowserPreferences.setUserAgent("Mozilla/5.0 (Macintosh; Intel Mac OS X 10_12_6) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/67.0.3396.99 Safari/537.36");
        // mkdirs also creates any missing parent directories, and its boolean result is ignored.
        File f = new File(PrefsUtil.getUserHome() +"/belmevia/");
        if(!f.exists()){
            f.mkdirs();
        }
        // Browser data lives in this directory across runs. The cookie deleteAll and save below
        // make each launch start without the previous session's cookies.
        BrowserContext context=new BrowserContext(new BrowserContextParams(f.getAbsolutePath()));
        GlobalContext.searchBrowser = new Browser(context);
        GlobalContext.searchBrowserLoadListener = new SearchBrowserLoadListener();
        GlobalContext.searchBrowser.addLoadListener(GlobalContext.searchBrowserLoadListener);
        CookieStorage cookieStorage = GlobalContext.searchBrowser.getCookieStorage();
        cookieStorage.deleteAll();
        cookieStorage.save();
        GlobalContext.searchBrowserView = new BrowserView(GlobalContext.searchBrowser); 
       

        primaryStage.show();
    }

    public static void main(String[] args) {
        launch(args);

          
    }
    
 

}
