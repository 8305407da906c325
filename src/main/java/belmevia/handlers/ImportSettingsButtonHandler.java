package belmevia.handlers;

import belmevia.GlobalContext;
import belmevia.model.PageSettings;
import belmevia.util.LogUtil;
import belmevia.util.PrefsUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.stage.FileChooser;

/**
 * Reads a PageSettings written by ExportSettingsButtonHandler from a user-chosen file back into
 * the nine settings text areas.
 */
public class ImportSettingsButtonHandler implements EventHandler<ActionEvent>{

	@Override
	public void handle(ActionEvent e) {
		
		LogUtil.info("import settings button");
		
		try {
			
			FileChooser fileChooser = new FileChooser();
			fileChooser.setTitle("Import Settings");
			fileChooser.setInitialDirectory(new File(PrefsUtil.getBelmeViaFolder()));
			fileChooser.getExtensionFilters().addAll(
			         new FileChooser.ExtensionFilter(".belmevia", "*.belmevia"),
			         new FileChooser.ExtensionFilter("All Files", "*.*"));
			File file = fileChooser.showOpenDialog(GlobalContext.mainWindow);
			
			// dialog cancelled
			if (file == null) {
				return;
			}
			
			deserialize(file);
			ExportSettingsButtonHandler.cacheSettings();
			
		}catch(Exception error) {
			LogUtil.error("Import Settings Error:", error);
		}
		
		
	} // end handle
	
	
	/**
	 * Fills the nine areas from the settings in the file. Errors are logged, not thrown, and leave
	 * the areas as they were.
	 */
	public static void deserialize(File file) {
		
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
			
			PageSettings settings = (PageSettings) in.readObject();
			
			GlobalContext.imagesTextArea.setText(settings.getImageLinks());
			GlobalContext.navigationTextArea.setText(settings.getNavigationLinks());
			GlobalContext.videosTextArea.setText(settings.getVideoLinks());
			GlobalContext.spintaxTextArea.setText(settings.getSpintax());
			GlobalContext.cssTextArea.setText(settings.getCss());
			GlobalContext.headTextArea.setText(settings.getHead());
			GlobalContext.stopWordsTextArea.setText(settings.getStopWords());
			GlobalContext.headerTextArea.setText(settings.getHeader());
			GlobalContext.footerTextArea.setText(settings.getFooter());
			
			LogUtil.info("settings imported.");
			
		} catch(Exception ex) {
			LogUtil.error("Import Settings Error:", ex);
		}
		
	}
	
	/**
	 * Refills the areas from the cache that cacheSettings writes. With no cache file they stay as
	 * they are.
	 */
	public static void restoreCache() {
		
		File folder = new File(PrefsUtil.getUserHome());
		File cache = new File(folder, "cache.belmevia");
		if (cache.exists()) {
			deserialize(cache);
		}
		
	}

}
