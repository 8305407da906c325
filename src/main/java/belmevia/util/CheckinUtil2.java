/*
 * Performs the same licence check-in as CheckinUtil, but loads the endpoint in the shared embedded
 * browser GlobalContext.searchBrowser instead of opening an HTTP connection. The serial is sent as
 * POST data, and the page HTML is polled until it has content. The HTML wrapper is then stripped,
 * and the remaining text is mapped to the same status strings stored in
 * GlobalContext.checkinStatus. enforceCheckinResponse and the hashing helpers behave as their
 * CheckinUtil counterparts do.
 */
package belmevia.util;

import com.teamdev.jxbrowser.chromium.LoadURLParams;

import belmevia.GlobalContext;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javafx.application.Platform;

import javax.xml.bind.DatatypeConverter;

public class CheckinUtil2 {
	
	public static final String checkinURL = "https://licensing.example/php/checkin.php";
	public static final String ACTIVE = "Active";
	public static final String INACTIVE = "Inactive";
	public static final String EXPIRED = "Expired";
	public static final String INVALID = "Invalid";
	
	public static void doCheckin() {
		setCheckinStatus(PrefsUtil.getSerialKey());
	}
	
	public static void setCheckinStatus(String serial) {
		
		Integer responseCode 	= null;
		String  responseMessage = null;
		
		try {
			// The serial is placed in the POST data as is, with no URL encoding.
			String urlParameters = "serial="+serial;

			// The user agent is set on the shared search browser instance, not just on this one
			// request.
			GlobalContext.searchBrowser.setUserAgent("Mozilla/5.0 (Windows NT 6.1; WOW64) "
					+ "AppleWebKit/537.11 (KHTML, like Gecko) "
					+ "Chrome/23.0.1271.95 Safari/537.11");
			
			// Passing post data in LoadURLParams makes the browser load the endpoint with a POST.
			GlobalContext.searchBrowser.loadURL(new LoadURLParams(checkinURL, urlParameters));
			String response = null;
			// poll the browser until the loaded page has content
			while(response == null){
				response = GlobalContext.searchBrowser.getHTML();

				if(("<html><head></head><body></body></html>".equalsIgnoreCase(response))
						|| ("".equalsIgnoreCase(response))) {
					response = null;
				}
			}	
			
			// Strips the document wrapper so that, for example,
			// "<html><head></head><body>Active</body></html>" becomes "Active".
			response = response.replaceFirst("<html><head></head><body>", "");
			response = response.replaceFirst("</body></html>", "");
		
			LogUtil.debug("Checkin Debug: "+response);
			if(ACTIVE.equalsIgnoreCase(response.trim())) {
				GlobalContext.checkinStatus = ACTIVE;
			}else if(INACTIVE.equalsIgnoreCase(response.trim())) {
				GlobalContext.checkinStatus = INACTIVE;
			}else if(EXPIRED.equalsIgnoreCase(response.trim())) {
				GlobalContext.checkinStatus = EXPIRED;
			}else if (INVALID.equalsIgnoreCase(response.trim())) {
				GlobalContext.checkinStatus = INVALID;
			}else {
				// Any other text, including markup left after a differently shaped page, stores
				// "Error".
				GlobalContext.checkinStatus = "Error";
			}
			
		}catch(Exception e) {
			// On failure the status keeps its earlier value; the "2:" prefix separates these logs
			// from those of CheckinUtil.
			LogUtil.error("2: CheckIn Error: ", e);
		}
		
		LogUtil.info("2: Checkin status: " + GlobalContext.checkinStatus);
	}
	
		/**
		 * Maps the status to button states exactly as CheckinUtil.enforceCheckinResponse does,
		 * with null treated as Invalid.
		 */
		public static void enforceCheckinResponse() {
		
				if(GlobalContext.checkinStatus == null) GlobalContext.checkinStatus = INVALID;
				if(GlobalContext.checkinStatus.equalsIgnoreCase(ACTIVE)) {
			
				    Platform.runLater(new Runnable() {
				    	@Override
				        public void run() {
				    		GlobalContext.goButton.setDisable(false);
				    		GlobalContext.saveButton.setDisable(false);
				    		GlobalContext.chooseFolderButton.setDisable(false);
				        }
				    });
			
				}else if(GlobalContext.checkinStatus.equalsIgnoreCase(INACTIVE)) {
			
				    Platform.runLater(new Runnable() {
				    	@Override
				        public void run() {
				    		GlobalContext.goButton.setDisable(true);
				    		GlobalContext.saveButton.setDisable(true);
				    		GlobalContext.chooseFolderButton.setDisable(true);
				    		DefaultBrowserUtil.openUrl("https://licensing.example/php/inactive.php");
				        }
				    });
			
				}else if(GlobalContext.checkinStatus.equalsIgnoreCase(INVALID)) {
			
				    Platform.runLater(new Runnable() {
				    	@Override
				        public void run() {
				    		GlobalContext.goButton.setDisable(true);
				    		GlobalContext.saveButton.setDisable(true);
				    		GlobalContext.chooseFolderButton.setDisable(true);
				    		DefaultBrowserUtil.openUrl("https://licensing.example/php/invalid.php");
				        }
				    });
			
				}else if(GlobalContext.checkinStatus.equalsIgnoreCase(EXPIRED)) {
			
				    Platform.runLater(new Runnable() {
				    	@Override
				        public void run() {
				    		GlobalContext.goButton.setDisable(true);
				    		GlobalContext.saveButton.setDisable(true);
				    		GlobalContext.chooseFolderButton.setDisable(true);
				    		DefaultBrowserUtil.openUrl("https://licensing.example/php/expired.php");
				        }
				    });
					
				}else {
			
				    Platform.runLater(new Runnable() {
				    	@Override
				        public void run() {
				    		GlobalContext.goButton.setDisable(true);
				    		GlobalContext.saveButton.setDisable(true);
				    		GlobalContext.chooseFolderButton.setDisable(true);
	
				        }
				    });
			
				}
		}
	
	
	/**
	 * Follows the same chain as CheckinUtil.toSHA1: a SHA-1 digest, decoded with the platform
	 * charset, then hex-encoded from UTF-8.
	 */
	public static String toSHA1(String convertme) {
		MessageDigest md = null;
		try {
			md = MessageDigest.getInstance("SHA-1");
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return toHexadecimal(new String(md.digest(convertme.getBytes())));
	}
	
	/**
	 * Returns the uppercase hex of the UTF-8 bytes, or the input unchanged if an exception occurs.
	 */
	public static String toHexadecimal(String text) {
		String result = text;
		
		try {
			byte[] myBytes = text.getBytes("UTF-8");
			result = DatatypeConverter.printHexBinary(myBytes);
		}catch(Exception e) {}
		
		return result;
	}

}
