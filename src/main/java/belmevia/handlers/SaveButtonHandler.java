/*
 * Writes the current text of GlobalContext.sourceTextArea to a file the user picks in a save
 * dialog, which opens in the folder PrefsUtil returns. Cancelling the dialog writes nothing, and
 * any exception is logged.
 */
package belmevia.handlers;

import belmevia.GlobalContext;
import belmevia.util.FileUtil;
import belmevia.util.LogUtil;
import belmevia.util.PrefsUtil;

import java.io.File;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.stage.FileChooser;

public class SaveButtonHandler implements EventHandler<ActionEvent> {
    
    @Override public void handle(ActionEvent e) {
        System.out.println("save button");
        
        try {
            FileChooser fileChooser = new FileChooser();
            fileChooser.setTitle("Save Report");
            fileChooser.setInitialDirectory(new File(PrefsUtil.getBelmeViaFolder()));
            fileChooser.getExtensionFilters().addAll(
                 new FileChooser.ExtensionFilter("HTML", "*.html"),
                 new FileChooser.ExtensionFilter("All Files", "*.*")
            );
            // Blocks until the dialog closes. Passing GlobalContext.mainWindow as the owner ties
            // the dialog to the main window.
            File file = fileChooser.showSaveDialog(GlobalContext.mainWindow);
            
            // dialog cancelled
            if (file == null) {
                return;
            }
            
            // Read only after the user confirms, so the file gets whatever the area holds at that
            // moment.
            String html = GlobalContext.sourceTextArea.getText();
            FileUtil.saveTextFile(file, html);
            
            LogUtil.info("saved.");
            
        }
        catch (Exception ex) {
            LogUtil.error("Save Error:", ex);
        }

    }
}
