/*
 * Opens a spreadsheet with Apache POI and builds an OverviewData from the sheet named Overview;
 * all other sheets are ignored. parseOverview reads fixed cells in the first rows as single
 * fields. It then treats the row containing "Recommendation" as column headers, and every row
 * after it as a record keyed by those headers. If no Overview sheet exists, or the file cannot be
 * opened, the stack trace is printed and null is returned.
 */
package belmevia.util;

import belmevia.model.OverviewData;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.poi.openxml4j.util.ZipSecureFile;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

public class CoraJson {
	
	private static final String OVERVIEW_NAME = "Overview";
	private static final String ROADMAP_NAME = "Roadmap";

	public static OverviewData getOverviewDataFromFile(File file) {
		
		OverviewData od = null;
		// A ratio of 0 turns off POI's zip compression-ratio check, so highly compressed workbooks
		// still open.
		ZipSecureFile.setMinInflateRatio(0);
		
		try (Workbook workbook = WorkbookFactory.create(file)) {
			
			// loop through sheets
			for (Sheet sheet : workbook) {
				String sheetName = sheet.getSheetName();
				
				// If several sheet names match, the last one parsed is the one returned.
				if(OVERVIEW_NAME.equalsIgnoreCase(sheetName)) {
					od = parseOverview(sheet);
				}
			}//end for sheets
			
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return od;
	}
	
	private static OverviewData parseOverview(Sheet sheet) {
		OverviewData od = new OverviewData();
		DataFormatter dataFormatter = new DataFormatter();
		
		Iterator<Row> rowIterator = sheet.rowIterator();
		boolean foundHeaders = false;
		boolean foundData = false;
		List<String> headers = new ArrayList<String>();
		List<Map<String,String>> data = new ArrayList<Map<String,String>>();

		// rowId counts rows returned by the iterator, which skips rows that were never created, so
		// a missing row shifts every later fixed field up by one.
		Integer rowId = 0;

		while(rowIterator.hasNext()) {
			// rows after the header row are data rows
			if(foundHeaders) {
				foundHeaders = false;
				foundData = true;
			}

			Row row = rowIterator.next();
			Iterator<Cell> cellIterator = row.cellIterator();
			
			// cellId counts cells returned by the iterator, which skips undefined cells, so it
			// gives the position among present cells.
			int cellId = 0;
			Map<String,String> rec = new HashMap<String,String>();
			
			while(cellIterator.hasNext()) {
				
				Cell cell = cellIterator.next();

				String cellValue = dataFormatter.formatCellValue(cell);
				
				// The fixed fields come from the second cell of rows 0–3 and 5–11, except row 8,
				// which uses the third cell; row 4 is not read.
				if(rowId == 0 && cellId == 1) od.setVersion(cellValue);
				if(rowId == 1 && cellId == 1) od.setUserAgent(cellValue);
				if(rowId == 2 && cellId == 1) od.setDate(cellValue);
				if(rowId == 3 && cellId == 1) od.setSearchTerms(cellValue);
				if(rowId == 5 && cellId == 1) od.setResultsOnPage(cellValue);
				if(rowId == 6 && cellId == 1) od.setEstimatedResults(cellValue);
				if(rowId == 7 && cellId == 1) od.setKeywords(cellValue);
				if(rowId == 8 && cellId == 2) od.setSpearmansCritValue(cellValue);
				if(rowId == 9 && cellId == 1) od.setPearsonsCritValue(cellValue);
				if(rowId == 10 && cellId == 1) od.setSpearmansByPageCritValue(cellValue);
				if(rowId == 11 && cellId == 1) od.setPearsonsByPageCritValue(cellValue);

				if(cellValue.equalsIgnoreCase("Recommendation")) foundHeaders = true;

				// Headers start at the "Recommendation" cell. With header cells [Recommendation,
				// Score], a data row [Do X, 5] becomes {Recommendation=Do X, Score=5}.
				if(foundHeaders) headers.add(cellValue);
				// A data row with more cells than there are headers makes headers.get throw. The
				// exception is caught in getOverviewDataFromFile, so that call returns the value
				// od held beforehand.
				if(foundData) rec.put(headers.get(cellId), cellValue);
				
				cellId++;
			}
			
			if(foundData) data.add(rec);
			rowId++;
		}	
		
		od.setData(data);
		od.setHeaders(headers);
		return od;
	}
}
