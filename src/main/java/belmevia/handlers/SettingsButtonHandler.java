/*
 * Opens the settings dialog, built from settings.fxml, as a new utility-style stage and keeps it
 * in GlobalContext.settingsDialog, where SaveSettingsHandler later closes it. Any dialog already
 * open is closed first, so repeated clicks leave only the newest one.
 */
package belmevia.handlers;

import belmevia.GlobalContext;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

public class SettingsButtonHandler implements EventHandler<ActionEvent> {
    
    @Override public void handle(ActionEvent e) {
        System.out.println("settings button");
        
        try {
            // close existing dialog
            if (GlobalContext.settingsDialog != null) {
                GlobalContext.settingsDialog.close();
            }
            
            // load the settings layout
            FXMLLoader fxmlLoader = new FXMLLoader(getClass().getResource("/belmevia/settings.fxml"));
            Parent root = fxmlLoader.load();

            // setup dialog
            GlobalContext.settingsDialog = new Stage();
            // JavaFX accepts initModality and initStyle only before the stage is first shown, so
            // both calls must stay ahead of show().
            GlobalContext.settingsDialog.initModality(Modality.WINDOW_MODAL);
            GlobalContext.settingsDialog.initStyle(StageStyle.UTILITY);
            GlobalContext.settingsDialog.setTitle("Cora Trends Settings");
            
            Scene scene = new Scene(root);
            GlobalContext.settingsDialog.setScene(scene);
            
            GlobalContext.settingsDialog.show();
        }
        catch (Exception ex) {
            // Failures, such as a missing or malformed layout file, only print a stack trace, and
            // no dialog appears.
            ex.printStackTrace();
        }
        
    }
}
