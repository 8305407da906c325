package belmevia.util;

import java.awt.Desktop;
import java.net.URI;

/**
 * Opens a page in the user's default browser.
 */
public class DefaultBrowserUtil {

	/**
	 * Where the desktop cannot open a browser, the log says so and nothing else happens.
	 */
	public static void openUrl(String url) {
		try {
			if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
				Desktop.getDesktop().browse(new URI(url));
			} else {
				LogUtil.error("No default browser can open " + url);
			}
		} catch (Exception e) {
			LogUtil.error("Could not open " + url, e);
		}
	}

}
