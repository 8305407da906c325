/*
 * Checks how PageTask scores a page against a report. It writes a report with four factors, makes
 * the page with makeReport, reads each found / target row from the score page and works out the
 * expected score again. Each row's percent is capped at 100 before the mean is taken.
 */
package belmevia.task;

import static belmevia.ProgramFixture.onFx;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import belmevia.GlobalContext;
import belmevia.ProgramFixture;
import belmevia.handlers.ChooseFolderButtonHandler;
import belmevia.handlers.RestoreDefaultsButtonHandler;
import belmevia.util.PrefsUtil;

import java.nio.file.Path;
import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class PageTaskScoreTest {

	@TempDir
	Path folder;

	@BeforeAll
	public static void startProgram() throws Exception {
		ProgramFixture.start();
	}

	@Test
	public void aTargetUnderOneCountsAsOneAndTheScoreIsTheMeanOfTheCappedPercents() throws Exception {
		// Only CP426 has a target under one, 0.4; the image count row below is expected to show a
		// target of 1.
		ProgramFixture.report(folder.toFile(), "score.xlsx", "red shoes", "{red shoes|blue shoes|shoe store}",
				"CP492", "100", "CP426", "0.4", "CP452", "2", "CP470", "900");
		PrefsUtil.setBelmeViaFolder(folder.toString());
		onFx(() -> {
			new RestoreDefaultsButtonHandler().handle(null);
			ChooseFolderButtonHandler.setFolder();
			GlobalContext.reportChoiceBox.getSelectionModel().select("score.xlsx");
		});

		new PageTask().makeReport();
		String score = ProgramFixture.scorePage();

		Matcher images = Pattern.compile("image count</td><td>(\\d+) / (\\d+)</td><td class=\"ar\">(\\d+) %").matcher(score);
		assertTrue(images.find(), score);
		assertEquals("1", images.group(2));
		// With a target of 1 the percent is the count times 100, so 2 images would show 200 %; the
		// row's percent is shown without the cap.
		assertEquals(Integer.parseInt(images.group(1)) * 100, Integer.parseInt(images.group(3)));

		Matcher rows = Pattern.compile("<td>(\\d+) / (\\d+)</td>").matcher(score);
		double total = 0;
		int count = 0;
		while (rows.find()) {
			double target = Double.parseDouble(rows.group(2));
			// A zero target counts as 0 % instead of dividing by zero.
			double percent = target > 0 ? 100.0 * Double.parseDouble(rows.group(1)) / target : 0;
			// The cap keeps a row above its target from raising the mean: 2 / 1 gives 200 but adds
			// only 100.
			total += Math.min(percent, 100.0);
			count++;
		}
		// Eight rows match, four more than the report has factors.
		assertEquals(8, count);
		DecimalFormat df = new DecimalFormat();
		// Rounds the mean to a whole number, as the score line is written; DecimalFormat rounds
		// half to even by default.
		df.setMaximumFractionDigits(0);
		assertTrue(score.contains("red shoes : Score: " + df.format(total / count) + " %"), score);
	}
}
