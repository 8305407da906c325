/*
 * Stores the serial typed in the settings dialog through PrefsUtil and closes the dialog. It then
 * runs the CheckinUtil2 check-in and enforcement, in that order. Any exception ends the handler
 * with nothing logged.
 */
package belmevia.handlers;

import belmevia.GlobalContext;
import belmevia.util.CheckinUtil2;
import belmevia.util.LogUtil;
import belmevia.util.PrefsUtil;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;

public class SaveSettingsHandler implements EventHandler<ActionEvent> {
    
    @Override public void handle(ActionEvent e) {
        LogUtil.info("save settings");
        
        try {
            String serial = GlobalContext.serial.getText();
            PrefsUtil.setSerialKey(serial);
            
            GlobalContext.settingsDialog.close();
        
            CheckinUtil2.doCheckin();
            CheckinUtil2.enforceCheckinResponse();
        }
        catch (Exception ex) {

        }

    }
}
