package belmevia;

import belmevia.util.FileUtil;
import belmevia.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.concurrent.Worker;
import javafx.scene.web.WebEngine;
import javafx.stage.Stage;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * Starts the FX toolkit and the program once for all tests, as Main does, and carries the steps
 * that the tests share.
 */
public class ProgramFixture {

	private static boolean started = false;

	public interface FxAction {
		void run() throws Exception;
	}

	/**
	 * Main.init and Main.start on a new Stage, then waits for the check-in that follows.
	 */
	public static synchronized void start() throws Exception {
		if (started) {
			return;
		}
		started = true;
		Platform.startup(() -> { });
		Platform.setImplicitExit(false);
		Main main = new Main();
		main.init();
		startWindow(main);
	}

	public static Stage startWindow(Main main) throws Exception {
		// the status that the program starts with, until the check-in sets it
		GlobalContext.checkinStatus = "Invalid";
		Stage stage = onFx(() -> {
			Stage s = new Stage();
			main.start(s);
			return s;
		});
		waitFor(() -> "Error".equals(GlobalContext.checkinStatus));
		flush();
		return stage;
	}

	public interface FxCall<T> {
		T call() throws Exception;
	}

	public static <T> T onFx(FxCall<T> call) throws Exception {
		CompletableFuture<T> done = new CompletableFuture<>();
		Platform.runLater(() -> {
			try {
				done.complete(call.call());
			} catch (Throwable t) {
				done.completeExceptionally(t);
			}
		});
		return done.get(120, TimeUnit.SECONDS);
	}

	public static void onFx(FxAction action) throws Exception {
		onFx(() -> {
			action.run();
			return null;
		});
	}

	/**
	 * Lets what was posted to the FX thread so far run, and what that posted in turn.
	 */
	public static void flush() throws Exception {
		onFx(() -> { });
		onFx(() -> { });
	}

	/**
	 * Polls the condition on the FX thread.
	 */
	public static void waitFor(FxCall<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 120000;
		while (!onFx(condition)) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			Thread.sleep(50);
		}
	}

	/**
	 * The score page once the score view has loaded what it was last given.
	 */
	public static String scorePage() throws Exception {
		flush();
		WebEngine engine = GlobalContext.scoreWebView.getEngine();
		waitFor(() -> engine.getLoadWorker().getState() == Worker.State.SUCCEEDED);
		return onFx(() -> (String) engine.executeScript("document.documentElement.outerHTML"));
	}

	public static String log() {
		return FileUtil.readTextFile(LogUtil.logFile);
	}

	/**
	 * Writes an Overview sheet as the report's layout has it: the summary rows, then the header
	 * row and one row a factor, each factor as its id and practical maximum.
	 */
	public static File report(File folder, String name, String searchTerms, String keywords, String... factors)
			throws Exception {
		File file = new File(folder, name);
		try (XSSFWorkbook workbook = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(file)) {
			Sheet sheet = workbook.createSheet("Overview");
			String[][] rows = {
				{ "Version", "5.1" }, { "User Agent", "agent" }, { "Date", "2026-12-16" },
				{ "Search Terms", searchTerms }, { "", "" }, { "Results on Page", "10" },
				{ "Estimated Results", "1000" }, { "Keywords", keywords },
				{ "Recommendation", "Factor ID", "Factor Docs", "Practical Maximum" } };
			for (int r = 0; r < rows.length; r++) {
				fill(sheet.createRow(r), rows[r]);
			}
			for (int f = 0; f < factors.length; f += 2) {
				fill(sheet.createRow(rows.length + f / 2), new String[] { "Increase", factors[f], "docs of " + factors[f], factors[f + 1] });
			}
			workbook.write(out);
		}
		return file;
	}

	private static void fill(Row row, String[] cells) {
		for (int c = 0; c < cells.length; c++) {
			row.createCell(c).setCellValue(cells[c]);
		}
	}
}
