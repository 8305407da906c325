/*
 * Checks the stored serial key against a licensing endpoint over HTTPS POST and stores the result
 * in the shared GlobalContext.checkinStatus. enforceCheckinResponse then turns that status into
 * button states on the JavaFX thread. doCheckin has to run first for the status to reflect the
 * current serial; if no status was ever set, enforcement treats it as Invalid. The request runs on
 * the calling thread, so the caller waits for the network. toSHA1 and toHexadecimal are separate
 * helpers that the check-in path does not call.
 */
package belmevia.util;

import belmevia.GlobalContext;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javafx.application.Platform;

import javax.net.ssl.HttpsURLConnection;
import javax.xml.bind.DatatypeConverter;

public class CheckinUtil {
	
	/**
	 * The four status constants are compared case-insensitively against the trimmed reply body,
	 * and also against the stored status during enforcement.
	 */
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
			// The form body is "serial=" followed by the URL-encoded key. A null serial makes
			// URLEncoder throw, which the catch below logs, and the previous status is kept.
			String query = "serial=" + URLEncoder.encode(serial, "UTF-8");
			URL obj = new URL(checkinURL);
			HttpsURLConnection con = (HttpsURLConnection) obj.openConnection();
			
			//add request header
			con.setRequestMethod("POST");
			con.setRequestProperty(
					"User-Agent",
					"Mozilla/5.0 (Windows NT 6.1; WOW64) "
							+ "AppleWebKit/537.11 (KHTML, like Gecko) "
							+ "Chrome/23.0.1271.95 Safari/537.11");
			
			con.setRequestProperty("Accept-Language", 	"en-US,en;q=0.5");
			
			String urlParameters = query;

			// Send post request
			con.setDoOutput(true);
			// Writing to the output stream with doOutput set sends the query as the POST body.
			// writeBytes keeps only the low byte of each char, which is enough because the encoded
			// query is ASCII.
			DataOutputStream wr = new DataOutputStream(con.getOutputStream());
			wr.writeBytes(urlParameters);
			wr.flush();
			wr.close();
	
	
			// Reading the status code completes the request.
			responseCode = con.getResponseCode();
			responseMessage = con.getResponseMessage();
			
	
			// For status codes 400 and above, HttpsURLConnection throws from getInputStream, so
			// those replies go to the catch block instead of the status mapping.
			BufferedReader in = new BufferedReader(
				    new InputStreamReader(con.getInputStream()));
			String inputLine;
			StringBuffer response = new StringBuffer();
	
			// Lines are joined without separators and then trimmed before matching, so a body of "
			// active \n" becomes "active" and matches Active.
			while ((inputLine = in.readLine()) != null) {
				response.append(inputLine);
			}

			in.close();
	
			
			// Only a status code outside 200 that still has a readable body reaches this log; the
			// status mapping still runs afterwards.
			if(responseCode != 200) {
				LogUtil.error("CheckIn Error: " + responseCode + " : " + responseMessage);
			}

			if(ACTIVE.equalsIgnoreCase(response.toString().trim())) {
				GlobalContext.checkinStatus = ACTIVE;
			}else if(INACTIVE.equalsIgnoreCase(response.toString().trim())) {
				GlobalContext.checkinStatus = INACTIVE;
			}else if(EXPIRED.equalsIgnoreCase(response.toString().trim())) {
				GlobalContext.checkinStatus = EXPIRED;
			}else if (INVALID.equalsIgnoreCase(response.toString().trim())) {
				GlobalContext.checkinStatus = INVALID;
			}else {
				// Any other body, including an empty one, stores "Error", which enforcement
				// handles in its final branch.
				GlobalContext.checkinStatus = "Error";
			}
			
		}catch (Exception e) {
			LogUtil.error("CheckIn Error: ", e);
		}
		
		LogUtil.info("Checkin status: " + GlobalContext.checkinStatus);
	}
	
	public static void enforceCheckinResponse() {
		
			// A null status becomes Invalid, so a check-in that never completed locks the buttons
			// and opens the invalid-licence page.
			if(GlobalContext.checkinStatus == null) GlobalContext.checkinStatus = INVALID;
			if(GlobalContext.checkinStatus.equalsIgnoreCase(ACTIVE)) {
		
			    // Only the go, save and choose-folder buttons are changed; the others keep their
			    // current state.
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
			    		// The browser page is opened from inside the queued task, after the
			    		// buttons are disabled.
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
		
			    // "Error" or any other status disables the three buttons without opening a page.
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
	 * Hashes the input's platform-charset bytes with SHA-1, turns the digest bytes into a String
	 * with the platform charset, then hex-encodes that String's UTF-8 bytes. The result is
	 * therefore the hex of the decoded-and-re-encoded digest, and its length depends on how the
	 * charset decodes those bytes.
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
	 * Returns the uppercase hex of the UTF-8 bytes, for example "ab" becomes "6162". If an
	 * exception occurs, the input is returned unchanged.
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
