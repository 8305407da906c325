/*
 * Holds the application's shared mutable state as public static fields: the embedded Chromium
 * search browser and its load listener, JavaFX stages, controls copied in by the controllers,
 * boxed counters and a map of targets. Main.start assigns the browser, its view and the main
 * window, and the two controllers' initialize methods assign the controls. Any field set by those
 * methods stays null until they have run. The targets map is the only concurrent structure; every
 * other field is a plain static with no synchronization.
 */
package belmevia;

import com.teamdev.jxbrowser.chromium.Browser;
import com.teamdev.jxbrowser.chromium.javafx.BrowserView;

import belmevia.listener.SearchBrowserLoadListener;

import java.text.SimpleDateFormat;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javafx.scene.control.Button;
import javafx.scene.control.ChoiceBox;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.scene.web.WebView;
import javafx.stage.Stage;

public class GlobalContext {
    /**
     * Created in Main.start and disposed in Main.stop, so it is null before start reaches the
     * browser creation.
     */
    public static Browser searchBrowser = null; 
    public static SearchBrowserLoadListener searchBrowserLoadListener = null; 
    
    public static String html = null;
    public static BrowserView searchBrowserView = null;
    public static Stage proxiesDialog = null;
    public static Button proxiesButton = null;
    
    public static String build = "MAC";
    public static String VERSION = "1.6";
    
    public static String fileSystemPathSeparator = "/";
    
    /**
     * One formatter is shared by all callers; SimpleDateFormat keeps internal mutable state, so
     * calls from several threads at once need outside coordination.
     */
    public static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm"); 
    
    public static String checkinStatus = "Invalid"; 
    
    public static Stage mainWindow = null;
    public static Stage settingsDialog = null;
     
    /**
     * These controls, with proxiesButton above, are copied in by MainController.initialize. They
     * stay null until the main FXML has been loaded.
     */
    public static Button chooseFolderButton = null;
    public static Button goButton = null;
    public static WebView logWebView = null;
    public static Button saveButton = null;
    /**
     * Copied in by SettingsController.initialize, so these stay null until the settings FXML has
     * been loaded.
     */
    public static Button saveSettings = null;
    public static TextField serial = null;                         
    public static SettingsController settingsController = null;
    public static Button settingsButton = null;
    public static ChoiceBox reportChoiceBox = null;
    public static MainController mainController = null;
    public static TextArea sourceTextArea = null;
    public static TextArea spintaxTextArea = null;
    public static WebView contentWebView = null;
    public static TextArea imagesTextArea = null;
    public static TextArea videosTextArea = null;
    public static Button importButton = null;
    public static Button exportButton = null;
    public static TextArea cssTextArea = null;
    public static TextArea headTextArea = null;
    public static TextArea navigationTextArea = null;
    public static Button restoreDefaultsButton = null;
    public static TextArea stopWordsTextArea = null;
    public static WebView scoreWebView = null;
    public static TextArea footerTextArea = null;
    public static TextArea headerTextArea = null;
    
    
    /**
     * Boxed counters start at 0 rather than null, so code that unboxes them does not throw before
     * anything assigns them.
     */
    public static Integer wordCount = 0;
    public static Integer imageCount = 0;
    public static Integer videoCount = 0;
    public static Integer linkCount = 0;
    public static Integer paragraphCount = 0;
    public static Integer sectionCount = 0;    
    public static Integer htmlVariants = 0;
    public static Integer bodyVariants = 0;
    public static Integer htmlKeywords = 0;
    public static Integer bodyKeywords = 0;
    /**
     * ConcurrentHashMap rejects null keys and null values, so a put with either throws
     * NullPointerException.
     */
    public static Map<String, Double> targets = new ConcurrentHashMap<>();
     
    
}
