/*
 * When its button is pressed, closes any proxy dialog already held in GlobalContext.proxiesDialog,
 * opens a new ProxyDialog and then calls CheckinUtil2.enforceCheckinResponse. Any exception is
 * logged.
 */
package belmevia.handlers;

import belmevia.GlobalContext;
import belmevia.dialog.ProxyDialog;
import belmevia.util.CheckinUtil2;
import belmevia.util.LogUtil;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;

public class ProxiesButtonEventHandler implements EventHandler<ActionEvent>{


	@Override
	public void handle(ActionEvent e) {

		try {

			if (GlobalContext.proxiesDialog!=null) {
				GlobalContext.proxiesDialog.close();
			}
			
			ProxyDialog dialog = new ProxyDialog();
			dialog.showProxyDialog();
			
			CheckinUtil2.enforceCheckinResponse();

		}catch(Exception ex) {
			
			LogUtil.error("ProxiesButtonEventHandler Error: ", ex);
		}


	}

}
