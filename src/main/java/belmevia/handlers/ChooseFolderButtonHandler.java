/*
 * Lets the user pick a folder, saves its absolute path in preferences and fills the shared report
 * choice box with the names of the .xlsx files directly inside it. setFolder rebuilds the same
 * list from the saved path without a dialog. Both end by calling ButtonUtil.detect.
 */
package belmevia.handlers;

import belmevia.GlobalContext;
import belmevia.util.ButtonUtil;
import belmevia.util.PrefsUtil;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javafx.collections.FXCollections;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.stage.DirectoryChooser;

public class ChooseFolderButtonHandler implements EventHandler<ActionEvent>{

	@Override
	public void handle(ActionEvent e) {
		System.out.println("choose button");

		try {

			DirectoryChooser directoryChooser = new DirectoryChooser();
			// showDialog waits until the user picks or cancels; a cancel returns null, which skips
			// the update and keeps the previous list.
			File selectedDirectory = directoryChooser.showDialog(GlobalContext.mainWindow);

			if (selectedDirectory != null) {
				
				PrefsUtil.setBelmeViaFolder(selectedDirectory.getAbsolutePath());
				
				String[] files = selectedDirectory.list();
				
				List<String> list = new CopyOnWriteArrayList<>();
				
				for (String f:files) {
					// The match is case-sensitive, so report.XLSX is left out; each name is added
					// only once.
					if (f.endsWith(".xlsx") && !list.contains(f)) {
						list.add(f);
					}
				}
	
				GlobalContext.reportChoiceBox.setItems(FXCollections.observableArrayList(list));
				
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		// Runs whether the user picked a folder, cancelled or an exception was caught.
		ButtonUtil.detect();

	} // end handle
	
	
	
	public static void setFolder() {
		
		File selectedDirectory = new File(PrefsUtil.getBelmeViaFolder());
		
		if (selectedDirectory != null) {
		
			PrefsUtil.setBelmeViaFolder(selectedDirectory.getAbsolutePath());
			
			String[] files = selectedDirectory.list();
			
			List<String> list = new CopyOnWriteArrayList<>();
			
			// list() gives null when the saved path is not a readable folder, and the choice box
			// is then set to an empty list.
			if (files != null) {
				 
				for (String f:files) {

					if (f.endsWith(".xlsx") && !list.contains(f)) {

						list.add(f);
					}
				}
			}

			GlobalContext.reportChoiceBox.setItems(FXCollections.observableArrayList(list));
			
		}
		
		
		ButtonUtil.detect();

	} // end setFolder
	
	
	
	
	
}
