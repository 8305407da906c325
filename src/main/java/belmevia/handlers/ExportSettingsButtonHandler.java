/*
 * Copies the text of nine shared text areas into a PageSettings object and writes it out with Java
 * object serialization. The handler writes it to a file the user picks in a save dialog, and
 * cacheSettings writes it to cache.belmevia in the user home folder. Both go through serialize,
 * which logs write errors instead of throwing them.
 */
package belmevia.handlers;

import belmevia.GlobalContext;
import belmevia.model.PageSettings;
import belmevia.util.LogUtil;
import belmevia.util.PrefsUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.stage.FileChooser;

public class ExportSettingsButtonHandler implements EventHandler<ActionEvent>{

	@Override
	public void handle(ActionEvent e) {
		
		LogUtil.info("export settings button");
		
		try {
			
			String css = GlobalContext.cssTextArea.getText();
			String navLinks = GlobalContext.navigationTextArea.getText();
			String head = GlobalContext.headTextArea.getText();
			String images = GlobalContext.imagesTextArea.getText();
			String videos = GlobalContext.videosTextArea.getText();
			String spintax = GlobalContext.spintaxTextArea.getText();
			String stopWords = GlobalContext.stopWordsTextArea.getText();
			String header = GlobalContext.headerTextArea.getText();
			String footer = GlobalContext.footerTextArea.getText();
			
			
			
			PageSettings settings = new PageSettings();
			settings.setImageLinks(images);
			settings.setNavigationLinks(navLinks);
			settings.setVideoLinks(videos);
			settings.setSpintax(spintax);
			settings.setCss(css);
			settings.setHead(head);
			settings.setStopWords(stopWords);
			settings.setHeader(header);
			settings.setFooter(footer);
			
			
			
			FileChooser fileChooser = new FileChooser();
			fileChooser.setTitle("Export Settings");
			// The dialog opens in the folder that the folder chooser saved in preferences.
			fileChooser.setInitialDirectory(new File(PrefsUtil.getBelmeViaFolder()));
			fileChooser.getExtensionFilters().addAll(
			         new FileChooser.ExtensionFilter(".belmevia", "*.belmevia"),
			         new FileChooser.ExtensionFilter("All Files", "*.*"));
			File file = fileChooser.showSaveDialog(GlobalContext.mainWindow);
			
			// dialog cancelled
			if (file == null) {
				return;
			}
			
			// serialize handles its own write errors, so control reaches the next line even when
			// the write failed.
			serialize(settings, file);
			
			LogUtil.info("saved.");
			
		}catch(Exception error) {
			LogUtil.error("Export Settings Error:", error);
		}
		
		
	} // end handle
	
	
	/**
	 * Writes settings as one serialized object and replaces any existing content of the file. A
	 * null settings writes nothing and leaves the file as it is. Exceptions are logged and not
	 * rethrown, so a caller cannot tell whether the write worked.
	 */
	public static void serialize(PageSettings settings, File file) {
		
		
		if (settings != null) {
			
			FileOutputStream fos = null;
			ObjectOutputStream out = null;
			
			try {
				
				fos = new FileOutputStream(file);
				out = new ObjectOutputStream(fos);
				
				// PageSettings must be Serializable, or writeObject throws
				// NotSerializableException, which the catch below logs.
				out.writeObject(settings);
				
				LogUtil.info("settings exported.");
				
			} catch(Exception ex) {
				LogUtil.error("Export Settings Error:", ex);
				
			} finally {
				
				// Closing the object stream also closes fos, and closing fos again has no further
				// effect. Each close has its own try, so a failure in one still lets the other
				// run.
				if (out != null) {
					try {
						out.close();
					} catch(Exception e) {
						
					}
				}
				
				if (fos != null) {
					try {
						fos.close();
					}catch(Exception e) {
						
					}
				}
			}
			
			
		}
		
		
	}
	
	/**
	 * Saves the same nine fields as an export, with no dialog, to cache.belmevia in the user home
	 * folder. Each call overwrites the previous cache.
	 */
	public static void cacheSettings() {

		String css = GlobalContext.cssTextArea.getText();
		String navLinks = GlobalContext.navigationTextArea.getText();
		String head = GlobalContext.headTextArea.getText();
		String images = GlobalContext.imagesTextArea.getText();
		String videos = GlobalContext.videosTextArea.getText();
		String spintax = GlobalContext.spintaxTextArea.getText();
		String stopWords = GlobalContext.stopWordsTextArea.getText();
		String header = GlobalContext.headerTextArea.getText();
		String footer = GlobalContext.footerTextArea.getText();

		PageSettings settings = new PageSettings();
		settings.setImageLinks(images);
		settings.setNavigationLinks(navLinks);
		settings.setVideoLinks(videos);
		settings.setSpintax(spintax);
		settings.setCss(css);
		settings.setHead(head);
		settings.setStopWords(stopWords);
		settings.setHeader(header);
		settings.setFooter(footer);

		File folder = new File(PrefsUtil.getUserHome());
		File cache = new File(folder, "cache.belmevia");
		// A failed write is logged inside serialize and is not reported to whoever called
		// cacheSettings.
		ExportSettingsButtonHandler.serialize(settings, cache);

	}



}
