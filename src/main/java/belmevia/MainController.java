/*
 * Acts as the controller for the main window's FXML. The constructor publishes the instance to
 * GlobalContext. FXMLLoader then injects the @FXML fields and calls initialize, which copies each
 * control into GlobalContext so that handlers and utilities reach them statically. initialize then
 * attaches the button handlers and restores cached settings and the chosen folder. It keeps
 * ButtonUtil.detect in step with the report selection and queues the check-in to run after the
 * current FX work.
 */
package belmevia;

import belmevia.handlers.ChooseFolderButtonHandler;
import belmevia.handlers.ExportSettingsButtonHandler;
import belmevia.handlers.GoButtonHandler;
import belmevia.handlers.ImportSettingsButtonHandler;
import belmevia.handlers.ProxiesButtonEventHandler;
import belmevia.handlers.RestoreDefaultsButtonHandler;
import belmevia.handlers.SaveButtonHandler;
import belmevia.handlers.SettingsButtonHandler;
import belmevia.util.ButtonUtil;
import belmevia.util.CheckinUtil2;

import javafx.application.Platform;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.fxml.FXML;
import javafx.scene.control.Button;
import javafx.scene.control.ChoiceBox;
import javafx.scene.control.TextArea;
import javafx.scene.web.WebView;

public class MainController {
	
	public MainController(){
		GlobalContext.mainController = this;
	}
 

    @FXML
    private Button chooseFolderButton;

    @FXML
    private Button goButton;

    @FXML
    private WebView logWebView;

    @FXML
    private Button saveButton;

    @FXML
    private Button settingsButton;

    @FXML
    private ChoiceBox reportChoiceBox;

    @FXML
    private TextArea sourceTextArea;

    @FXML
    private TextArea spintaxTextArea;

    @FXML
    private WebView contentWebView;

    @FXML
    private TextArea imagesTextArea;

    @FXML
    private TextArea videosTextArea;

    @FXML
    private Button importButton;

    @FXML
    private Button exportButton;

    @FXML
    private TextArea cssTextArea;

    @FXML
    private TextArea headTextArea;

    @FXML
    private TextArea navigationTextArea;

    @FXML
    private Button restoreDefaultsButton;

    @FXML
    private TextArea stopWordsTextArea;

    @FXML
    private WebView scoreWebView;

    @FXML
    private TextArea footerTextArea;

    @FXML
    private TextArea headerTextArea;

    @FXML
    private Button proxiesButton;
    

    
    
    

    public void initialize() {
    	// The copies must come first, because the handler wiring and the calls below reach the
    	// controls through GlobalContext rather than these fields.
    	GlobalContext.proxiesButton = this.proxiesButton;
    	GlobalContext.footerTextArea = this.footerTextArea; 
    	GlobalContext.headerTextArea = this.headerTextArea; 
    	GlobalContext.scoreWebView = this.scoreWebView; 
    	GlobalContext.stopWordsTextArea = this.stopWordsTextArea; 
    	GlobalContext.restoreDefaultsButton = this.restoreDefaultsButton; 
    	GlobalContext.importButton = this.importButton; 
    	GlobalContext.exportButton = this.exportButton; 
    	GlobalContext.cssTextArea = this.cssTextArea; 
    	GlobalContext.headTextArea = this.headTextArea; 
    	GlobalContext.navigationTextArea = this.navigationTextArea; 
    	GlobalContext.contentWebView = this.contentWebView; 
    	GlobalContext.imagesTextArea = this.imagesTextArea; 
    	GlobalContext.videosTextArea = this.videosTextArea; 
    	GlobalContext.sourceTextArea = this.sourceTextArea; 
    	GlobalContext.spintaxTextArea = this.spintaxTextArea; 
    	GlobalContext.reportChoiceBox = this.reportChoiceBox; 
    	GlobalContext.settingsButton = this.settingsButton; 
    	GlobalContext.chooseFolderButton = this.chooseFolderButton; 
    	GlobalContext.goButton = this.goButton; 
    	GlobalContext.logWebView = this.logWebView; 
    	GlobalContext.saveButton = this.saveButton;
    	
    	GlobalContext.importButton.setOnAction(new ImportSettingsButtonHandler());    
    	GlobalContext.exportButton.setOnAction(new ExportSettingsButtonHandler());   
    	GlobalContext.goButton.setOnAction(new GoButtonHandler());
    	GlobalContext.proxiesButton.setOnAction(new ProxiesButtonEventHandler());
    	GlobalContext.restoreDefaultsButton.setOnAction(new RestoreDefaultsButtonHandler());
    	GlobalContext.saveButton.setOnAction(new SaveButtonHandler());
    	GlobalContext.chooseFolderButton.setOnAction(new ChooseFolderButtonHandler());
    	GlobalContext.settingsButton.setOnAction(new SettingsButtonHandler());
    	
    	// Runs after every control is published and before the first detect, so restored values
    	// are in place when detect first evaluates them.
    	ImportSettingsButtonHandler.restoreCache();
    	ChooseFolderButtonHandler.setFolder();
    	
    	// The listener fires only when the selected index changes, so picking the already selected
    	// entry again does not call detect.
    	GlobalContext.reportChoiceBox.getSelectionModel().selectedIndexProperty().addListener(new ChangeListener<Number>() {
    	    @Override 
    	    public void changed(ObservableValue ov, Number value, Number new_value) {
    	    	ButtonUtil.detect();
    	    }

    	});
    	// Called once directly, because the listener above reacts only to later changes and not to
    	// the initial selection.
    	ButtonUtil.detect();
  
    	// initialize runs inside FXMLLoader.load during Main.start, so runLater defers the
    	// check-in until start has finished. doCheckin and then enforceCheckinResponse run in that
    	// order on the FX thread.
    	Platform.runLater(new Runnable() {
    	    @Override
    	    public void run() {
    	       CheckinUtil2.doCheckin();
    	       CheckinUtil2.enforceCheckinResponse();
    	    }
    	});

    }
    
}
