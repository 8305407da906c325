/*
 * Checks how ProxyUtil.getRandomProxy reads a stored proxy line, and how
 * CheckinUtil2.enforceCheckinResponse turns a check-in status into the state of the licensed
 * buttons and a logged page. It uses the shared running program. After each test it clears the
 * proxy list and sets the status back to Error, so no test passes its state on.
 */
package belmevia.util;

import static belmevia.ProgramFixture.flush;
import static belmevia.ProgramFixture.log;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import belmevia.GlobalContext;
import belmevia.ProgramFixture;
import belmevia.model.ProxyRecord;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The rules of the proxy list and of the licence answer.
 */
public class NetworkRulesTest {

	@BeforeAll
	public static void startProgram() throws Exception {
		ProgramFixture.start();
	}

	@AfterEach
	public void clear() {
		PrefsUtil.setProxies("");
		GlobalContext.checkinStatus = "Error";
	}

	@Test
	public void aProxyLineOfFourFieldsCarriesItsLogin() {
		// Host, port, login and password separated by spaces; toString joins host and port with a
		// colon and keeps the login.
		PrefsUtil.setProxies("proxy.example 8080 user secret");

		ProxyRecord proxy = ProxyUtil.getRandomProxy();

		assertEquals("proxy.example:8080 user secret", proxy.toString());
	}

	@Test
	public void aProxyLineOfTwoFieldsHasNoLogin() {
		// A colon also separates host from port.
		PrefsUtil.setProxies("proxy.example:8080");

		ProxyRecord proxy = ProxyUtil.getRandomProxy();

		assertEquals("proxy.example", proxy.getHost());
		assertEquals("8080", proxy.getPort());
		assertNull(proxy.getLogin());
	}

	@Test
	public void aBadProxyLineOrNoneGivesNoHost() {
		// Three fields are neither two nor four, so the line gives a record without a host, not
		// null.
		PrefsUtil.setProxies("proxy.example 8080 user");
		assertNull(ProxyUtil.getRandomProxy().getHost());

		PrefsUtil.setProxies("");
		assertNull(ProxyUtil.getRandomProxy().getHost());
	}

	/**
	 * Sets the status and applies it, then flushes so the button changes posted to the FX thread
	 * have run.
	 */
	private static void enforce(String status) throws Exception {
		GlobalContext.checkinStatus = status;
		CheckinUtil2.enforceCheckinResponse();
		flush();
	}

	private static boolean licensedButtonsDisabled() {
		return GlobalContext.goButton.isDisabled() && GlobalContext.saveButton.isDisabled()
				&& GlobalContext.chooseFolderButton.isDisabled();
	}

	@Test
	public void onlyActiveEnablesGoSaveAndChooseFolder() throws Exception {
		// A lowercase "active" still enables the buttons, so the status is compared without regard
		// to case.
		enforce("active");
		assertFalse(GlobalContext.goButton.isDisabled());
		assertFalse(GlobalContext.saveButton.isDisabled());
		assertFalse(GlobalContext.chooseFolderButton.isDisabled());

		enforce("Error");
		assertTrue(licensedButtonsDisabled());
	}

	@Test
	public void inactiveInvalidAndExpiredDisableAndAskForTheirPage() throws Exception {
		for (String status : new String[] { "Inactive", "Invalid", "Expired" }) {
			// Each round starts from Active, so any disabling comes from the status under test.
			enforce("Active");
			int logStart = log().length();

			enforce(status);

			assertTrue(licensedButtonsDisabled(), status);
			// Each status logs a page path made from its name in lower case.
			assertTrue(log().substring(logStart).contains("/php/" + status.toLowerCase() + ".php"), status);
		}
	}

	@Test
	public void noStatusCountsAsInvalid() throws Exception {
		enforce("Active");

		// A missing status is replaced by Invalid.
		enforce(null);

		assertEquals("Invalid", GlobalContext.checkinStatus);
		assertTrue(licensedButtonsDisabled());
	}
}
