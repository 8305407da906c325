/*
 * Checks that CoraJson reads a report workbook's Overview sheet. The summary values are found by
 * their labels, the header row is kept as a list, and each factor row becomes a map keyed by those
 * headers. A workbook without that sheet gives null.
 */
package belmevia.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import belmevia.ProgramFixture;
import belmevia.model.OverviewData;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class CoraJsonTest {

	@TempDir
	Path folder;

	@Test
	public void readsTheSummaryCellsAndOneRecordAFactor() throws Exception {
		// The targets are written with a thousands comma and with a fraction, to show that they
		// are kept as text.
		File report = ProgramFixture.report(folder.toFile(), "r.xlsx", "red shoes", "{red shoes|blue shoes}",
				"CP492", "1,200", "CP426", "0.4");

		OverviewData od = CoraJson.getOverviewDataFromFile(report);

		assertEquals("5.1", od.getVersion());
		assertEquals("red shoes", od.getSearchTerms());
		assertEquals("10", od.getResultsOnPage());
		assertEquals("{red shoes|blue shoes}", od.getKeywords());
		assertEquals(List.of("Recommendation", "Factor ID", "Factor Docs", "Practical Maximum"), od.getHeaders());
		List<Map<String, String>> factors = od.getData();
		assertEquals(2, factors.size());
		assertEquals("CP492", factors.get(0).get("Factor ID"));
		// The comma remains, so the value is the cell text and not a parsed number.
		assertEquals("1,200", factors.get(0).get("Practical Maximum"));
		assertEquals("0.4", factors.get(1).get("Practical Maximum"));
	}

	@Test
	public void aWorkbookWithoutAnOverviewSheetGivesNull() throws Exception {
		File file = folder.resolve("other.xlsx").toFile();
		try (XSSFWorkbook workbook = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(file)) {
			// The workbook has one sheet under another name, with a cell in it, so it isn't empty
			// and only the missing Overview sheet can explain the null.
			workbook.createSheet("Roadmap").createRow(0).createCell(0).setCellValue("x");
			workbook.write(out);
		}

		assertNull(CoraJson.getOverviewDataFromFile(file));
	}
}
