/*
 * Controls the settings FXML. It publishes itself, its injected save button and its serial field
 * to GlobalContext, attaches SaveSettingsHandler, and fills the serial field from the stored key
 * on load.
 */
package belmevia;

import belmevia.handlers.SaveSettingsHandler;
import belmevia.util.PrefsUtil;

import javafx.fxml.FXML;
import javafx.scene.control.Button;
import javafx.scene.control.TextField;

public class SettingsController {

    @FXML
    private Button saveSettings;

    @FXML
    private TextField serial;
    
    public SettingsController(){
    	GlobalContext.settingsController = this;
    }

    public void initialize() {
    	
    	GlobalContext.saveSettings = this.saveSettings;
    	GlobalContext.serial = this.serial;
   
    	  
        GlobalContext.saveSettings.setOnAction(new SaveSettingsHandler());
    
        
        GlobalContext.serial.setText(PrefsUtil.getSerialKey());
    }
}
