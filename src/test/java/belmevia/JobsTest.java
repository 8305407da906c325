/*
 * Drives the running program through its jobs end to end. Most tests set preferences, files or
 * text areas, trigger a handler or utility on the FX thread with onFx, wait with flush or waitFor
 * for the work that it posted, then check the controls, the stored preferences, files and the log.
 * Every test class shares one program, started once by ProgramFixture.start, so GlobalContext, the
 * preferences and the cache file carry over from one test to the next, and each test sets first
 * the state it relies on. Log checks read only what was written after the test noted the log's
 * length, so entries from earlier tests can't satisfy them.
 */
package belmevia;

import static belmevia.ProgramFixture.flush;
import static belmevia.ProgramFixture.log;
import static belmevia.ProgramFixture.onFx;
import static belmevia.ProgramFixture.report;
import static belmevia.ProgramFixture.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import belmevia.handlers.ChooseFolderButtonHandler;
import belmevia.handlers.ExportSettingsButtonHandler;
import belmevia.handlers.GoButtonHandler;
import belmevia.handlers.ImportSettingsButtonHandler;
import belmevia.handlers.ProxiesButtonEventHandler;
import belmevia.handlers.RestoreDefaultsButtonHandler;
import belmevia.handlers.SettingsButtonHandler;
import belmevia.util.ButtonUtil;
import belmevia.util.CheckinUtil2;
import belmevia.util.FileUtil;
import belmevia.util.LogUtil;
import belmevia.util.PrefsUtil;
import belmevia.util.ProxyUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javafx.scene.control.Button;
import javafx.scene.control.TextArea;
import javafx.scene.layout.VBox;
import javafx.stage.Stage;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * One test a job of the program, each run through the handler or the code it calls.
 */
public class JobsTest {

	/**
	 * JUnit gives each test method a fresh temporary folder, used as the report folder and for the
	 * files the tests write.
	 */
	@TempDir
	Path folder;

	/**
	 * ProgramFixture.start returns at once if another class has already started the program, so
	 * this adds no second window.
	 */
	@BeforeAll
	public static void startProgram() throws Exception {
		ProgramFixture.start();
	}

	/**
	 * The file that cacheSettings writes and restoreCache reads, in the user home folder.
	 */
	private static File cacheFile() {
		return new File(PrefsUtil.getUserHome(), "cache.belmevia");
	}

	@Test
	public void startShowsTheWindowAndTheFailedCheckinDisablesGoSaveAndChooseFolder() throws Exception {
		// Kept to show that starting the window again builds a new search browser instead of
		// reusing the one the fixture made.
		Object firstBrowser = GlobalContext.searchBrowser;
		// The log's length before this start, so the checks below see only the entries that this
		// start writes.
		int logStart = log().length();

		// startWindow sets the status to Invalid and waits until it becomes Error, so when this
		// returns the check-in has already failed.
		Stage stage = ProgramFixture.startWindow(new Main());

		assertTrue(stage.isShowing());
		assertEquals("Cora Page" + GlobalContext.VERSION, stage.getTitle());
		assertNotSame(firstBrowser, GlobalContext.searchBrowser);
		assertNotNull(GlobalContext.searchBrowserLoadListener);
		// A failed check-in leaves Error, which must keep all three licensed buttons disabled.
		assertEquals("Error", GlobalContext.checkinStatus);
		assertTrue(GlobalContext.goButton.isDisabled());
		assertTrue(GlobalContext.saveButton.isDisabled());
		assertTrue(GlobalContext.chooseFolderButton.isDisabled());
		// the load listener retried the check-in seven times before it gave up
		String entries = log().substring(logStart);
		assertTrue(entries.contains("Document Error! Retrying. Attempt: 7"));
		assertTrue(entries.contains("Document Error! Aborted."));
	}

	@Test
	public void settingsSaveStoresTheKeyAndChecksIn() throws Exception {
		// The dialog is expected to show the stored key, so one is stored before the dialog opens.
		PrefsUtil.setSerialKey("OLD-KEY");
		onFx(() -> new SettingsButtonHandler().handle(null));
		assertEquals("OLD-KEY", GlobalContext.serial.getText());

		// Set to Active, so an Error afterwards can only come from a new check-in run by saving,
		// not from the status left by earlier tests.
		GlobalContext.checkinStatus = "Active";
		onFx(() -> {
			GlobalContext.serial.setText("NEW-KEY");
			GlobalContext.saveSettings.fire();
		});
		// Lets the work that saving posted to the FX thread run before the checks.
		flush();

		assertEquals("NEW-KEY", PrefsUtil.getSerialKey());
		assertFalse(GlobalContext.settingsDialog.isShowing());
		assertEquals("Error", GlobalContext.checkinStatus);
		assertTrue(GlobalContext.goButton.isDisabled());
	}

	@Test
	public void chooseFolderListsEachXlsxReportOnce() throws Exception {
		// Only names ending in .xlsx count: the text file and c.xlsx.bak, which merely contains
		// .xlsx, must be left out.
		for (String name : new String[] { "b.xlsx", "a.xlsx", "notes.txt", "c.xlsx.bak" }) {
			Files.createFile(folder.resolve(name));
		}
		PrefsUtil.setBelmeViaFolder(folder.toString());

		onFx(() -> ChooseFolderButtonHandler.setFolder());

		List<String> items = new ArrayList<>(GlobalContext.reportChoiceBox.getItems());
		// The order of the choice box isn't part of the rule, so the items are sorted before
		// comparing.
		Collections.sort(items);
		assertEquals(List.of("a.xlsx", "b.xlsx"), items);
	}

	@Test
	public void pickingAReportSetsTheButtonsForEachState() throws Exception {
		Files.createFile(folder.resolve("a.xlsx"));
		int logStart = log().length();

		// The test expects detect to treat the user home as no folder chosen, as the log entry
		// checked below shows.
		PrefsUtil.setBelmeViaFolder(PrefsUtil.getUserHome());
		onFx(() -> ButtonUtil.detect());
		flush();
		assertTrue(log().substring(logStart).contains("noFolderSelected()"));
		assertTrue(GlobalContext.goButton.isDisabled());

		PrefsUtil.setBelmeViaFolder(folder.toString());
		onFx(() -> {
			ChooseFolderButtonHandler.setFolder();
			// Clears any selection that setFolder made, so detect sees a folder but no report.
			GlobalContext.reportChoiceBox.getSelectionModel().clearSelection();
			ButtonUtil.detect();
		});
		flush();
		assertTrue(log().substring(logStart).contains("noReportSelected()"));
		assertTrue(GlobalContext.goButton.isDisabled());

		onFx(() -> {
			// No detect call follows, so selecting a report must update the buttons itself. With
			// an empty source, Go is enabled and Save stays disabled.
			GlobalContext.sourceTextArea.setText("");
			GlobalContext.reportChoiceBox.getSelectionModel().select("a.xlsx");
		});
		flush();
		assertFalse(GlobalContext.goButton.isDisabled());
		assertTrue(GlobalContext.saveButton.isDisabled());

		onFx(() -> {
			// Once the source holds a page, Save is enabled too.
			GlobalContext.sourceTextArea.setText("<html></html>");
			ButtonUtil.detect();
		});
		flush();
		assertFalse(GlobalContext.goButton.isDisabled());
		assertFalse(GlobalContext.saveButton.isDisabled());
	}

	@Test
	public void goMakesThePageItsSourceAndItsScore() throws Exception {
		// a "$" in the search terms is text, not a group reference
		report(folder.toFile(), "shoes.xlsx", "red shoes $5", "{red shoes|blue shoes|shoe store}",
				"CP492", "300", "CP426", "3", "CP435", "5", "CP452", "1");
		// Removes any cache left by earlier tests; the last check expects one to exist again after
		// this run.
		PrefsUtil.setBelmeViaFolder(folder.toString());
		cacheFile().delete();
		onFx(() -> {
			// Restore Defaults refills the areas that the page is built from, so texts that
			// earlier tests set can't change the page.
			new RestoreDefaultsButtonHandler().handle(null);
			ChooseFolderButtonHandler.setFolder();
			// Emptied so that the wait below ends only when Go has written its new page.
			GlobalContext.sourceTextArea.setText("");
			GlobalContext.reportChoiceBox.getSelectionModel().select("shoes.xlsx");
		});

		onFx(() -> new GoButtonHandler().handle(null));
		// Go's page arrives later, so the test polls the area until it is filled.
		waitFor(() -> !GlobalContext.sourceTextArea.getText().isEmpty());

		String page = GlobalContext.sourceTextArea.getText();
		// The h1 gets a capital on each word while the title and the review keep the terms as
		// typed, and "$5" comes through unchanged in all three.
		assertTrue(page.contains("<h1>Red Shoes $5</h1>"));
		assertTrue(page.contains("<title>red shoes $5 - "));
		assertTrue(page.contains("<span itemprop='itemReviewed'>red shoes $5</span>"));
		// At least the 300 that the report gives for CP492.
		assertTrue(GlobalContext.wordCount >= 300);
		assertTrue(ProgramFixture.scorePage().contains("Score:"));
		assertTrue(cacheFile().exists());
	}

	@Test
	public void saveWritesTheSourceText() throws Exception {
		onFx(() -> GlobalContext.sourceTextArea.setText("<html><body>page</body></html>"));
		File file = folder.resolve("page.html").toFile();

		FileUtil.saveTextFile(file, GlobalContext.sourceTextArea.getText());

		assertEquals("<html><body>page</body></html>", FileUtil.readTextFile(file));
		// a file that can't be written is not taken for saved
		File unwritable = folder.resolve("missing").resolve("page.html").toFile();
		assertThrows(IOException.class, () -> FileUtil.saveTextFile(unwritable, "page"));
	}

	@Test
	public void exportedSettingsImportBackIntoTheSameAreas() throws Exception {
		TextArea[] areas = { GlobalContext.imagesTextArea, GlobalContext.navigationTextArea,
				GlobalContext.videosTextArea, GlobalContext.spintaxTextArea, GlobalContext.cssTextArea,
				GlobalContext.headTextArea, GlobalContext.stopWordsTextArea, GlobalContext.headerTextArea,
				GlobalContext.footerTextArea };
		// a stored folder that is gone fails the dialog, and the log tells of it
		PrefsUtil.setBelmeViaFolder(folder.resolve("missing").toString());
		int logStart = log().length();
		// Export opens its dialog on the missing folder, which fails; the handler logs the error
		// instead of throwing, so onFx returns normally.
		onFx(() -> new ExportSettingsButtonHandler().handle(null));
		flush();
		assertTrue(log().substring(logStart).contains("Export Settings Error:"));

		onFx(() -> {
			// Each area gets its own text, so any two areas swapped on the round trip would fail
			// the check.
			for (int i = 0; i < areas.length; i++) {
				areas[i].setText("area " + i);
			}
			ExportSettingsButtonHandler.cacheSettings();
			for (TextArea area : areas) {
				// Emptied so the texts found afterwards can only come from the cache.
				area.setText("");
			}
			// All of this runs in one FX task, so the cache write, the clearing and the restore
			// happen in that order with nothing in between.
			ImportSettingsButtonHandler.restoreCache();
		});

		for (int i = 0; i < areas.length; i++) {
			assertEquals("area " + i, areas[i].getText());
		}
	}

	@Test
	public void restoreDefaultsFillsTheAreasAndCachesThem() throws Exception {
		// Removed so the last check shows that Restore Defaults itself writes the cache.
		cacheFile().delete();
		// Emptied so the prefix check can only pass if the defaults were written.
		onFx(() -> GlobalContext.spintaxTextArea.setText(""));

		onFx(() -> new RestoreDefaultsButtonHandler().handle(null));

		assertTrue(GlobalContext.spintaxTextArea.getText().startsWith("{What|Where} are"));
		assertTrue(GlobalContext.imagesTextArea.getText().endsWith("image12.png"));
		assertTrue(cacheFile().exists());
	}

	@Test
	public void proxiesAreStoredAndAFailedLoadRetriesThroughThemSevenTimes() throws Exception {
		// Counts connections to show that the loads really went through the proxy.
		AtomicInteger connections = new AtomicInteger();
		// Port 0 takes any free port, and binding to loopback keeps the proxy on this machine.
		try (ServerSocket proxy = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
			// a proxy that takes each connection and drops it, so every load through it fails
			Thread acceptor = new Thread(() -> {
				try {
					while (true) {
						Socket socket = proxy.accept();
						connections.incrementAndGet();
						socket.close();
					}
				} catch (Exception closed) {
				}
			});
			// A daemon thread, because the accept loop only ends when the socket closes and must
			// not keep the JVM alive.
			acceptor.setDaemon(true);
			acceptor.start();
			String host = proxy.getInetAddress().getHostAddress();
			// One proxy a line, written as host, space, port.
			String list = host + " " + proxy.getLocalPort() + "\n";

			onFx(() -> new ProxiesButtonEventHandler().handle(null));
			// The dialog's text area and save button are found by their place in the root VBox, as
			// its second and third children.
			VBox root = (VBox) GlobalContext.proxiesDialog.getScene().getRoot();
			onFx(() -> {
				((TextArea) root.getChildren().get(1)).setText(list);
				((Button) root.getChildren().get(2)).fire();
			});
			assertEquals(list, PrefsUtil.getProxies());
			assertFalse(GlobalContext.proxiesDialog.isShowing());

			int logStart = log().length();
			GlobalContext.searchBrowserLoadListener.reset();
			// No wait follows: loadURL returns after the load has failed and the listeners, which
			// log each retry, have run on this thread.
			GlobalContext.searchBrowser.loadURL("http://licensing.example/");

			String entries = log().substring(logStart);
			assertTrue(entries.contains("Public Proxy Chosen for Chrome: " + host + ":" + proxy.getLocalPort()));
			// Splitting gives one more piece than there are matches, so this counts exactly the
			// retries: seven.
			assertEquals(7, entries.split("Document Error! Retrying").length - 1);
			assertTrue(entries.contains("Document Error! Aborted."));
			// Each retry connects through the proxy, so it sees at least seven connections.
			assertTrue(connections.get() >= 7);
		} finally {
			// Clears the list so that later tests load without a proxy.
			PrefsUtil.setProxies("");
		}
	}

	@Test
	public void aPublicProxyGetsNoEarlierCredentialsAndARefusedTunnelFailsTheCheckin() throws Exception {
		// Synchronized, because the acceptor thread adds to it while the test thread reads it.
		List<String> requests = Collections.synchronizedList(new ArrayList<>());
		try (ServerSocket proxy = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
			// a public proxy that asks each request for credentials
			Thread acceptor = new Thread(() -> {
				try {
					while (true) {
						try (Socket socket = proxy.accept()) {
							BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
							StringBuilder request = new StringBuilder();
							// Reads the request head up to the blank line that ends it; no body is
							// needed.
							for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
								request.append(line).append('\n');
							}
							requests.add(request.toString());
							// Answers 407 with a Basic challenge, so any credentials the client
							// still held would show up in its next request.
							socket.getOutputStream().write(("HTTP/1.1 407 Proxy Authentication Required\r\n"
									+ "Proxy-Authenticate: Basic realm=\"proxy\"\r\nContent-Length: 0\r\n"
									+ "Connection: close\r\n\r\n").getBytes());
						}
					}
				} catch (Exception closed) {
				}
			});
			acceptor.setDaemon(true);
			acceptor.start();
			String address = proxy.getInetAddress().getHostAddress() + " " + proxy.getLocalPort();

			// The proxy is chosen first with a login, then again at the same address without one;
			// no request may carry the earlier login.
			PrefsUtil.setProxies(address + " login secret\n");
			ProxyUtil.setRandomChromeProxy();
			PrefsUtil.setProxies(address + "\n");
			ProxyUtil.setRandomChromeProxy();
			GlobalContext.searchBrowser.loadURL("http://licensing.example/");

			assertFalse(requests.isEmpty());
			for (String request : requests) {
				// The request text is shown as the failure message.
				assertFalse(request.toLowerCase().contains("proxy-authorization"), request);
			}
			// the check-in's https tunnel is refused too, and the check-in ends in Error
			GlobalContext.searchBrowserLoadListener.reset();
			// Runs the check-in on another thread and fails the test after 60 seconds, so a hang
			// on the refused tunnel can't stall the suite.
			assertTimeoutPreemptively(Duration.ofSeconds(60), () -> CheckinUtil2.doCheckin());
			assertEquals("Error", GlobalContext.checkinStatus);
		} finally {
			PrefsUtil.setProxies("");
			// Gives the browser a direct connection again for the tests that follow.
			ProxyUtil.unsetChromeProxy();
		}
	}

	@Test
	public void logStartsAFreshFileAndKeepsEachEntry() throws Exception {
		// A stale entry is written first, so its absence below shows that initLog replaces the
		// file instead of appending to it.
		FileUtil.saveTextFile(LogUtil.logFile, "an entry of an earlier start\n");

		LogUtil.initLog();
		LogUtil.info("an entry of this start");
		flush();

		String entries = log();
		assertFalse(entries.contains("an entry of an earlier start"));
		assertTrue(entries.startsWith("LOG: "));
		assertTrue(entries.contains(GlobalContext.VERSION + " launched."));
		assertTrue(entries.contains("an entry of this start"));
		// The entry is kept both in the file and in the in-memory LogUtil.log.
		assertTrue(LogUtil.log.toString().contains("an entry of this start"));
	}
}
