/*
 * Sets which toolbar buttons are enabled, based on the chosen folder, the report choice box and
 * the source text area. detect runs its checks in order and stops at the first that fails, so a
 * missing folder takes priority over a missing report, and a missing report over empty source
 * text. Each of the four state methods logs its own name and queues the button changes with
 * Platform.runLater, so detect can be called from any thread and the changes take effect later on
 * the JavaFX thread. The states differ only in the go and save buttons; every other button is
 * always enabled.
 */
package belmevia.util;

import belmevia.GlobalContext;

import javafx.application.Platform;
import javafx.scene.control.SelectionModel;

public class ButtonUtil {
	
	public static void detect() {

		// A folder that is blank after trimming, or that equals the user home value, counts as not
		// chosen.
		if(PrefsUtil.getBelmeViaFolder().trim().isEmpty() || PrefsUtil.getBelmeViaFolder().equals(PrefsUtil.getUserHome())) {
			ButtonUtil.noFolderSelected();
			return;
		}
		
        SelectionModel<String> sm = GlobalContext.reportChoiceBox.getSelectionModel();
        // getSelectedIndex returns -1 when nothing is selected.
        int index = sm.getSelectedIndex();
        if(index == -1) {
        	ButtonUtil.noReportSelected();
        	return;
        }
        
        String report = GlobalContext.reportChoiceBox.getItems().get(index).toString();
       // A selected item whose text is blank is handled the same as no selection.
       if(report == null || report.trim().isEmpty()) {
    	   ButtonUtil.noReportSelected();
    	   return;
       }

	   // Source text made only of whitespace counts as no page.
	   if(GlobalContext.sourceTextArea.getText().trim().isEmpty()) {
		   	ButtonUtil.noPageCreated();
		   	return;
	   }
       
       ButtonUtil.pageCreated();
	}
	
	public static void noFolderSelected() {
		LogUtil.info("noFolderSelected()");
	    // JavaFX controls are changed only on the application thread, so the changes are queued
	    // rather than applied here.
	    Platform.runLater(new Runnable() {
	    	@Override
	        public void run() {
	        	GlobalContext.restoreDefaultsButton.setDisable(false);
	    		GlobalContext.settingsButton.setDisable(false);
	    		GlobalContext.chooseFolderButton.setDisable(false);
	        	GlobalContext.goButton.setDisable(true);
	    		GlobalContext.saveButton.setDisable(true);
	    		GlobalContext.importButton.setDisable(false);
	    		GlobalContext.exportButton.setDisable(false);
	        }
	    });
		
	}
	
	/**
	 * Gives the same button state as noFolderSelected: go and save disabled, all others enabled.
	 */
	public static void noReportSelected() {
		LogUtil.info("noReportSelected()");
	    Platform.runLater(new Runnable() {
	    	@Override
	        public void run() {
	    		GlobalContext.restoreDefaultsButton.setDisable(false);
	    		GlobalContext.settingsButton.setDisable(false);
	    		GlobalContext.chooseFolderButton.setDisable(false);
	        	GlobalContext.goButton.setDisable(true);
	    		GlobalContext.saveButton.setDisable(true);
	    		GlobalContext.importButton.setDisable(false);
	    		GlobalContext.exportButton.setDisable(false);
	        }
	    });
		
	}
	
	/**
	 * Enables go so a page can be built, but keeps save disabled until there is source text.
	 */
	public static void noPageCreated() {
		LogUtil.info("noPageCreated()");
	    Platform.runLater(new Runnable() {
	    	@Override
	        public void run() {
	    		GlobalContext.restoreDefaultsButton.setDisable(false);
	    		GlobalContext.settingsButton.setDisable(false);
	    		GlobalContext.chooseFolderButton.setDisable(false);
	        	GlobalContext.goButton.setDisable(false);
	    		GlobalContext.saveButton.setDisable(true);
	    		GlobalContext.importButton.setDisable(false);
	    		GlobalContext.exportButton.setDisable(false);
	        }
	    });
		
	}
	
	/**
	 * Enables every button, including save.
	 */
	public static void pageCreated() {
		LogUtil.info("pageCreated()");
	    Platform.runLater(new Runnable() {
	    	@Override
	        public void run() {
	    		GlobalContext.restoreDefaultsButton.setDisable(false);
	    		GlobalContext.settingsButton.setDisable(false);
	    		GlobalContext.chooseFolderButton.setDisable(false);
	        	GlobalContext.goButton.setDisable(false);
	    		GlobalContext.saveButton.setDisable(false);
	    		GlobalContext.importButton.setDisable(false);
	    		GlobalContext.exportButton.setDisable(false);
	        }
	    });
		
	}
	
}
