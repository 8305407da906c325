/*
 * Sends each log message to three outputs: a text file under the user's home directory, an HTML
 * view in a JavaFX WebView, and standard output. The level methods (highlight, log, info, debug,
 * warn, error) format a timestamp with GlobalContext.sdf and append a prefixed line to logFile.
 * They then hand the message to the matching ...ToTextArea method and print the line. Those
 * methods queue work on the JavaFX application thread, where the entry is added to the shared log
 * buffer and the whole buffer is reloaded into the WebView. initLog must run first, since logFile
 * stays null until it does.
 */
package belmevia.util;

import belmevia.GlobalContext;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;

import javafx.application.Platform;

public class LogUtil {

	/**
	 * Set by initLog; null before that, and still passed as-is to FileUtil.appendTextFile by every
	 * level method.
	 */
	public static File logFile = null;

	/**
	 * Prepares a fresh log file for this run: the directory is created if needed, and a file left
	 * from an earlier run is deleted before a new empty one is made.
	 */
	public static void initLog() {
		String outPath = PrefsUtil.getUserHome();
		File outDir = new File(outPath);
		if (!outDir.exists()) {
			outDir.mkdirs();
		}

		logFile = new File(PrefsUtil.getUserHome() + GlobalContext.fileSystemPathSeparator
				+ "coraTrends.log");
		if (logFile.exists()) {
			logFile.delete();
		}
		try {
			logFile.createNewFile();
			// This first entry goes through the normal path, so it relies on logFile having just
			// been set above.
			LogUtil.log(GlobalContext.VERSION + " launched.");
		} catch (Exception e) {
			// Failures are printed, not rethrown, so startup continues even if the file could not
			// be created.
			e.printStackTrace();
		}
	}

	/**
	 * Holds every entry rendered so far as HTML divs; it only grows, and each update reloads its
	 * full contents into the WebView. Within this class it is changed only inside runLater tasks,
	 * so on the JavaFX application thread.
	 */
	public static final StringBuilder log = new StringBuilder();

	/**
	 * CSS for the WebView page: row backgrounds for highlighted and even entries, and one text
	 * style per level, matching the span classes used below.
	 */
	public static final String styles = ""
			+ "<style>"
			+ "\n"
			+ ".yellowrow{background-color:yellow;}"
			+ "\n"
			+ ".evenrow{background-color:#EEFFEE;}"
			+ "\n"
			+ ".debug{color:#888888;font-family:arial;font-size:12px;}"
			+ "\n"
			+ ".error{color:#770000;font-family:arial;font-size:12px;}"
			+ "\n"
			+ ".warn{color:#FF6600;font-family:arial;font-size:12px;}"
			+ "\n"
			+ ".log{color:#000000;font-family:arial;font-size:12px;}"
			+ "\n"
			+ ".info{color:#000099;font-family:arial;font-size:12px;}"
			+ "\n"
			+ ".time{font-family:arial;font-size:12px;color:#777777;}"
			+ "\n"
			+ "</style>";

	/**
	 * Counts entries shown in the WebView; its parity decides which rows get the evenrow shading.
	 */
	public static int rows = 0;

	public static void highlightToTextArea(final String time, final String message) {
		// Without a WebView the entry is left out of the view only; file and console output happen
		// in the caller either way.
		if (GlobalContext.logWebView != null) {
			Platform.runLater(new Runnable() {
				@Override
				public void run() {
					// Highlighted rows always use yellowrow but still advance rows, so the shading
					// parity of later rows shifts by one.
					rows++;
					// Each run of line breaks becomes a single <br/>, so "a\r\n\r\nb" shows as
					// a<br/>b.
					String text = message.replaceAll("[\n\r]+", "<br/>");
					String even = " class='yellowrow' ";
					log.append("<div " + even + "><span class='time'>" + time + "</span> - <span class='log'>"
							+ text + "</span></div>");

					// loadContent replaces the whole document, so the page is rebuilt from the
					// full buffer on every entry; the embedded script scrolls the new page to the
					// bottom.
					GlobalContext.logWebView.getEngine().loadContent(
							"<html><head>" + styles + "</head><body>\n" + log.toString() + "\n"
									+ "<script>\n"
									+ "window.scrollTo(0, document.body.scrollHeight);\n"
									+ "</script>" + "</body></html>");
					GlobalContext.logWebView.getEngine().executeScript(
							"window.scrollTo(0, document.body.scrollHeight);");
				}
			});
		}
	}

	public static void logToTextArea(final String time, final String message) {
		if (GlobalContext.logWebView != null) {
			Platform.runLater(new Runnable() {
				@Override
				public void run() {
					rows++;
					String text = message.replaceAll("[\n\r]+", "<br/>");
					String even = "";
					// Every second entry, counting all levels, is shaded: the first entry has rows
					// 1 and no class, the second gets evenrow.
					if (rows % 2 == 0) {
						even = " class='evenrow' ";
					}
					log.append("<div " + even + "><span class='time'>" + time + "</span> - <span class='log'>"
							+ text + "</span></div>");

					GlobalContext.logWebView.getEngine().loadContent(
							"<html><head>" + styles + "</head><body>\n" + log.toString() + "\n"
									+ "<script>\n"
									+ "window.scrollTo(0, document.body.scrollHeight);\n"
									+ "</script>" + "</body></html>");
					GlobalContext.logWebView.getEngine().executeScript(
							"window.scrollTo(0, document.body.scrollHeight);");
				}
			});
		}
	}

	public static void infoToTextArea(final String time, final String message) {
		if (GlobalContext.logWebView != null) {
			Platform.runLater(new Runnable() {
				@Override
				public void run() {
					rows++;
					String text = message.replaceAll("[\n\r]+", "<br/>");
					String even = "";
					if (rows % 2 == 0) {
						even = " class='evenrow' ";
					}
					// Only the span class differs between the level methods, and it selects the
					// colour from styles.
					log.append("<div " + even + "><span class='time'>" + time + "</span> - <span class='info'>"
							+ text + "</span></div>");

					GlobalContext.logWebView.getEngine().loadContent(
							"<html><head>" + styles + "</head><body>\n" + log.toString() + "\n"
									+ "<script>\n"
									+ "window.scrollTo(0, document.body.scrollHeight);\n"
									+ "</script>" + "</body></html>");
					GlobalContext.logWebView.getEngine().executeScript(
							"window.scrollTo(0, document.body.scrollHeight);");
				}
			});
		}
	}

	public static void debugToTextArea(final String time, final String message) {
		if (GlobalContext.logWebView != null) {
			Platform.runLater(new Runnable() {
				@Override
				public void run() {
					rows++;
					String text = message.replaceAll("[\n\r]+", "<br/>");
					String even = "";
					if (rows % 2 == 0) {
						even = " class='evenrow' ";
					}
					log.append("<div " + even + "><span class='time'>" + time + "</span> - <span class='debug'>"
							+ text + "</span></div>");

					GlobalContext.logWebView.getEngine().loadContent(
							"<html><head>" + styles + "</head><body>\n" + log.toString() + "\n"
									+ "<script>\n"
									+ "window.scrollTo(0, document.body.scrollHeight);\n"
									+ "</script>" + "</body></html>");
					GlobalContext.logWebView.getEngine().executeScript(
							"window.scrollTo(0, document.body.scrollHeight);");
				}
			});
		}
	}

	public static void warnToTextArea(final String time, final String message) {
		if (GlobalContext.logWebView != null) {
			Platform.runLater(new Runnable() {
				@Override
				public void run() {
					rows++;
					String text = message.replaceAll("[\n\r]+", "<br/>");
					String even = "";
					if (rows % 2 == 0) {
						even = " class='evenrow' ";
					}
					log.append("<div " + even + "><span class='time'>" + time + "</span> - <span class='warn'>"
							+ text + "</span></div>");

					GlobalContext.logWebView.getEngine().loadContent(
							"<html><head>" + styles + "</head><body>\n" + log.toString() + "\n"
									+ "<script>\n"
									+ "window.scrollTo(0, document.body.scrollHeight);\n"
									+ "</script>" + "</body></html>");
					GlobalContext.logWebView.getEngine().executeScript(
							"window.scrollTo(0, document.body.scrollHeight);");
				}
			});
		}
	}

	public static void errorToTextArea(final String time, final String message) {
		if (GlobalContext.logWebView != null) {
			Platform.runLater(new Runnable() {
				@Override
				public void run() {
					rows++;
					String text = message.replaceAll("[\n\r]+", "<br/>");
					String even = "";
					if (rows % 2 == 0) {
						even = " class='evenrow' ";
					}
					log.append("<div " + even + "><span class='time'>" + time + "</span> - <span class='error'>"
							+ text + "</span></div>");

					GlobalContext.logWebView.getEngine().loadContent(
							"<html><head>" + styles + "</head><body>\n" + log.toString() + "\n"
									+ "<script>\n"
									+ "window.scrollTo(0, document.body.scrollHeight);\n"
									+ "</script>" + "</body></html>");
					GlobalContext.logWebView.getEngine().executeScript(
							"window.scrollTo(0, document.body.scrollHeight);");
				}
			});
		}
	}

	public static void highlight(String message) {
		if (message != null) {
			// The time is formatted on the calling thread and passed into the queued task, so the
			// view shows when the message was logged, not when it was drawn.
			String time = GlobalContext.sdf.format(new Date());
			String c = "NOTICE: " + time + " - " + message + "\n";
			FileUtil.appendTextFile(logFile, c);
			LogUtil.highlightToTextArea(time, message);
			System.out.print(c);
		}
	}

	public static void log(String message) {
		// A null message is ignored completely; an empty one is still written to all three
		// outputs.
		if (message != null) {
			String time = GlobalContext.sdf.format(new Date());
			String c = "LOG: " + time + " - " + message + "\n";
			FileUtil.appendTextFile(logFile, c);
			LogUtil.logToTextArea(time, message);
			System.out.print(c);
		}
	}

	public static void info(String message) {
		if (message != null) {
			String time = GlobalContext.sdf.format(new Date());
			String c = "INFO: " + time + " - " + message + "\n";
			FileUtil.appendTextFile(logFile, c);
			LogUtil.infoToTextArea(time, message);
			System.out.print(c);
		}
	}

	public static void debug(String message) {
		if (message != null) {
			String time = GlobalContext.sdf.format(new Date());
			String c = "DEBUG: " + time + " - " + message + "\n";
			FileUtil.appendTextFile(logFile, c);
			LogUtil.debugToTextArea(time, message);
			System.out.print(c);
		}
	}

	public static void warn(String message) {
		if (message != null) {
			String time = GlobalContext.sdf.format(new Date());
			String c = "WARN: " + time + " - " + message + "\n";
			FileUtil.appendTextFile(logFile, c);
			LogUtil.warnToTextArea(time, message);
			System.out.print(c);
		}
	}

	public static void error(String message) {
		if (message != null) {
			String time = GlobalContext.sdf.format(new Date());
			String c = "ERROR: " + time + " - " + message + "\n";
			FileUtil.appendTextFile(logFile, c);
			LogUtil.errorToTextArea(time, message);
			System.out.print(c);
		}
	}

	/**
	 * Appends a stack trace when one is given; a null exception leaves only the message, and a
	 * null message discards the exception as well.
	 */
	public static void error(String message, Exception e) {

		if (message != null) {
			String time = GlobalContext.sdf.format(new Date());

			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			if (e != null) {
				e.printStackTrace(pw);
			}

			// This line separates prefix, time and message with tabs, unlike the " - " used by the
			// other levels.
			String c = "ERROR:\t" + time + "\t" + message + "\n" + sw.toString() + "\n";
			FileUtil.appendTextFile(logFile, c);
			// The WebView gets the message and trace together; their newlines become <br/> in
			// errorToTextArea.
			LogUtil.errorToTextArea(time, message + "\n" + sw.toString());
			System.out.print(c);
		}

	}

}
