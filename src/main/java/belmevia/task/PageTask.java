/*
 * Builds one keyword-filled HTML page and an HTML score report from the report file picked in the
 * UI, then shows both in the UI. makeReport first reads the stop words, navigation, CSS, head,
 * header and footer text areas and the report's keywords, search terms and factor rows. It then
 * appends the head, metadata, header, navigation, article sections, images, links, videos and
 * footer to one builder. Along the way it raises the shared GlobalContext counters, which the
 * generation loops test against per-factor targets. Finally it scores each counter against its
 * target and hands both documents to the JavaFX thread.
 */
package belmevia.task;

import belmevia.GlobalContext;
import belmevia.handlers.ExportSettingsButtonHandler;
import belmevia.model.OverviewData;
import belmevia.util.ButtonUtil;
import belmevia.util.CoraJson;
import belmevia.util.HeadingUtil;
import belmevia.util.ImageAndVideoUtil;
import belmevia.util.LogUtil;
import belmevia.util.NumberUtil;
import belmevia.util.PrefsUtil;
import belmevia.util.SectionUtil;
import belmevia.util.TitleUtil;

import java.io.File;
import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javafx.application.Platform;
import javafx.concurrent.Task;

public class PageTask extends Task {
	protected Object call() { return true; }
    /**
     * The task built here is the one that does the work: its call runs makeReport off the UI
     * thread, while this class's own call only returns true.
     */
    public Task createWorker() {
        return new Task() {
            @Override 
            protected Object call(){
                makeReport();
                return true;
            }
        };
    }
	
	/**
	 * Any exception, including an empty keyword list (nextInt(0) throws IllegalArgumentException),
	 * is caught at the end, so the UI is then not updated and only "done." is logged.
	 */
	public void makeReport() {
		// The loops below keep generating until these shared counters reach their targets, so
		// totals left from a previous run would stop generation early and skew the scores.
		GlobalContext.wordCount = 0;
		GlobalContext.paragraphCount = 0;
		GlobalContext.htmlVariants = 0;
		GlobalContext.bodyVariants = 0;
		GlobalContext.htmlKeywords = 0;
		GlobalContext.bodyKeywords = 0;
		GlobalContext.imageCount = 0;
		GlobalContext.videoCount = 0;
		GlobalContext.linkCount = 0;
		GlobalContext.sectionCount = 0;
		
		try {
			
			// Stop words are one per line, trimmed and lowercased; blank lines are skipped and an
			// empty area gives an empty list.
			String stop = GlobalContext.stopWordsTextArea.getText().trim();
			
			List<String> stopWords = new ArrayList<String>();
			
			if ( !stop.isEmpty() ) {
				String[] lines = stop.split("\n");
				for (String line : lines) {
					if ( !line.trim().isEmpty()  ) {
						stopWords.add(line.trim().toLowerCase());
					}
				}
			}
			
			String css = GlobalContext.cssTextArea.getText();
			String navLinks = GlobalContext.navigationTextArea.getText();
			
			// Counts every "href=" in the page built so far, in any letter case, to seed the link
			// total before padding links are added.
			Pattern href = Pattern.compile("href=", Pattern.UNICODE_CHARACTER_CLASS|Pattern.DOTALL|Pattern.MULTILINE|Pattern.CASE_INSENSITIVE);
			
			String head = GlobalContext.headTextArea.getText();
			
			ExportSettingsButtonHandler.cacheSettings();
			LogUtil.info("saving state");
			
			
			// The placeholder is matched case-insensitively, so "#variant#" is replaced as well.
			Pattern variant = Pattern.compile("#VARIANT#", Pattern.UNICODE_CHARACTER_CLASS|Pattern.DOTALL|Pattern.MULTILINE|Pattern.CASE_INSENSITIVE);
			
			/*************** OVERVIEW **************/	
			
			String report = GlobalContext.reportChoiceBox.getSelectionModel().getSelectedItem().toString();
			
			// The report is read from the selected file name inside the BelmeVia folder; if
			// nothing is selected, getSelectedItem returns null and the toString call throws into
			// the catch below.
			File folder = new File(PrefsUtil.getBelmeViaFolder());
			File reportFile = new File(folder, report);
			OverviewData od = CoraJson.getOverviewDataFromFile(reportFile);
			
			String matchWords = od.getKeywords();
			String searchTerms = od.getSearchTerms();
			
			
			List<Map<String, String>> factors = od.getData();
			
			
			Map<String,String> factorNames = new HashMap<String, String>();
			Map<String,Double> factorMax = new HashMap<String, Double>();
			
			// split out match words
			String temp = matchWords.replaceAll("[]\\{\\}]", "");
			// Removes every "]", "{" and "}" character, then splits on "|", so "{red shoes|blue
			// shoes}" gives "red shoes" and "blue shoes". Duplicates are dropped by exact text and
			// stop words by trimmed lowercase text, while the kept part stays untrimmed.
			String[] parts = temp.split("\\|");
			List<String> keywords = new ArrayList<String>();
			for (String part : parts) {
				if ( !keywords.contains(part) ) {
					if ( !stopWords.contains(part.trim().toLowerCase())) {
						keywords.add(part);
					}
				}
			}
			// Only an entry exactly equal to the trimmed, lowercased search terms is removed, so
			// "Red Shoes" stays in the list when the search terms are "red shoes".
			keywords.remove(searchTerms.toLowerCase().trim());
			
			
			// One generator supplies every random keyword pick on the page, so each build gives
			// different text.
			SecureRandom sr = new SecureRandom();
			
			/***** replace #VARIANT# in nav *******/
			Matcher m = variant.matcher(navLinks);
			// The matcher walks the original text once per placeholder, and each pass replaces the
			// first one still left. For "A #VARIANT# B #VARIANT#" both counters rise by two and
			// each slot gets its own capitalized random keyword; quoteReplacement keeps "$" and
			// "\" in a keyword literal.
			while (m.find()) {
				GlobalContext.bodyVariants++;
				GlobalContext.htmlVariants++;
				navLinks =  variant.matcher(navLinks).replaceFirst(Matcher.quoteReplacement(HeadingUtil.capitalize(keywords.get(sr.nextInt(keywords.size())))));	
			}
			// In the navigation the search terms are capitalized; the header and footer below
			// insert them unchanged. This match is case-sensitive, unlike the variant pattern.
			navLinks = navLinks.replaceAll("#KEYWORD#", Matcher.quoteReplacement(HeadingUtil.capitalize(searchTerms)));
			// replace keyword vars in nav
			
			
			for (Map<String, String> map : factors) {
				
				String factorId = map.get("Factor ID");
				String factorName = map.get("Factor Docs");
				String practicalMaximum = map.get("Practical Maximum");
				String page1maximum = map.get("Page 1 Maximum");
				String overallMaximum = map.get("Overall Max");
				
				// use practical max if present, then page 1 max, then overall max...
				if ( practicalMaximum == null ) {
					practicalMaximum = page1maximum;
				}
				if ( practicalMaximum == null ) {
					practicalMaximum = overallMaximum;
				}
				
				
				
				// A factor with none of the three maxima gets a target of 0.0, which skips its
				// generation loop and scores it 0 percent. A repeated factor ID keeps the values
				// of its last row.
				Double max = 0.0;
				
				if ( practicalMaximum != null ) {
					max = NumberUtil.parse(practicalMaximum);
				}
				factorNames.put(factorId, factorName);
				factorMax.put(factorId, max);
				
				
			}
			// Runs of characters other than letters, digits, "_" and "-" become one "-", so "red
			// shoes!" gives "red-shoes-". The slug forms the canonical, og:url and image
			// addresses.
			String slug = searchTerms.replaceAll("[^\\w\\d\\-\\_]+", "-");
			
			/*************** END OVERVIEW AND FILE *********************/
			
			
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			
			
			
			
			
			// The page goes into one builder in document order; the link count later scans this
			// builder's text as it stands at that point.
			StringBuilder html = new StringBuilder();
			html.append(
					"<html>\n"
			);
			html.append(
					"\t<head>\n"
			);
			
			/***************** TITLE **************************/
			
			
			html.append(
					"\t\t" + TitleUtil.generate(factorMax, searchTerms, keywords, slug)
			);
			
			/***************** TITLE END **************************/
			
			
			
			/***************** META **************************/
			StringBuilder mk = new StringBuilder();
			
			// Each keyword joins the comma-separated meta keywords and counts as one html variant.
			for (String k: keywords) {
				if (mk.length() > 0) { mk.append(","); }
				mk.append(k);
				GlobalContext.htmlVariants++;
			}
			html.append(
					"\t\t<meta name=\"keywords\" content=\"" + mk.toString() + "\"/>\n"
			);
			
			// The description names eight random keywords, which may repeat, so the count below
			// adds eight; the og and twitter descriptions repeat this with fresh picks.
			html.append(
					"\t\t<meta name=\"description\" content=\"Find the best " + keywords.get(sr.nextInt(keywords.size())) + " and " + keywords.get(sr.nextInt(keywords.size())) + " here! Also explore " + keywords.get(sr.nextInt(keywords.size())) + ", " + keywords.get(sr.nextInt(keywords.size())) + ", and " + keywords.get(sr.nextInt(keywords.size())) + " while they are available. Come see the " + keywords.get(sr.nextInt(keywords.size())) + ", " + keywords.get(sr.nextInt(keywords.size())) + ", and " + keywords.get(sr.nextInt(keywords.size())) + ".\"/>\n"
			);
			GlobalContext.htmlVariants = GlobalContext.htmlVariants + 8;
			
			html.append(
					"\t\t<link rel=\"canonical\" href=\"https://" + slug + ".com/" + slug + "/\" />\n"
			);
			
			html.append(
					"\t\t<meta property=\"og:locale\" content=\"en_US\" />\n"
			);
			html.append(
					"\t\t<meta property=\"og:type\" content=\"article\" />\n"
			);
			html.append(
					"\t\t<meta property=\"og:title\" content=\"" + TitleUtil.generateWithoutTags(factorMax, searchTerms, keywords, slug) + "\" />\n"
			);
			
			html.append(
					"\t\t<meta property=\"og:description\" content=\"Find the best " + keywords.get(sr.nextInt(keywords.size())) + " and " + keywords.get(sr.nextInt(keywords.size())) + " here! Also explore " + keywords.get(sr.nextInt(keywords.size())) + ", " + keywords.get(sr.nextInt(keywords.size())) + ", and " + keywords.get(sr.nextInt(keywords.size())) + " while they are available. Come see the " + keywords.get(sr.nextInt(keywords.size())) + ", " + keywords.get(sr.nextInt(keywords.size())) + ", and " + keywords.get(sr.nextInt(keywords.size())) + ".\" />\n"
			);
			
			GlobalContext.htmlVariants = GlobalContext.htmlVariants + 8;
			
			
			html.append(
					"\t\t<meta property=\"og:url\" content=\"https://" + slug + ".com/" + slug + "/\" />\n"
			);
			html.append(
					"\t\t<meta property=\"og:site_name\" content=\"" + searchTerms + "\" />\n"
			);
			
			
			
			// Only the article:section and published_time lines add to htmlKeywords, giving a
			// fixed total of two.
			GlobalContext.htmlKeywords++;
			html.append(
					"\t\t<meta property=\"article:section\" content=\"" + searchTerms + "\" />\n"
			);
			
			GlobalContext.htmlKeywords++;
			// Today's date from the local clock is joined to a fixed time of day; the modified and
			// updated lines use the same date with another fixed time.
			html.append(
					"\t\t<meta property=\"article:published_time\" content=\"" + sdf.format(new Date()) + "T00:40:03+00:00\" />\n"
			);
			
			html.append(
					"\t\t<meta property=\"article:modified_time\" content=\"" + sdf.format(new Date()) + "T23:54:45+00:00\" />\n"
			);
			
			html.append(
					"\t\t<meta property=\"og:updated_time\" content=\"" + sdf.format(new Date()) + "T23:54:45+00:00\" />\n"
			);
			
			html.append(
					"\t\t<meta property=\"og:image\" content=\"https://" + slug + ".com/" + slug + "/" + slug + ".jpg\" />\n"
			);
			html.append(
					"\t\t<meta property=\"og:image:secure_url\" content=\"https://" + slug + ".com/" + slug + "/" + slug + ".jpg\" />\n"
			);
			html.append(
					"\t\t<meta property=\"og:image:width\" content=\"900\" />\n"
			);
			html.append(
					"\t\t<meta property=\"og:image:height\" content=\"350\" />\n"
			);
			html.append(
					"\t\t<meta name=\"twitter:card\" content=\"summary\" />\n"
			);
			html.append(
					"\t\t<meta name=\"twitter:description\" content=\"Find the best " + keywords.get(sr.nextInt(keywords.size())) + " and " + keywords.get(sr.nextInt(keywords.size())) + " here! Also explore " + keywords.get(sr.nextInt(keywords.size())) + ", " + keywords.get(sr.nextInt(keywords.size())) + ", and " + keywords.get(sr.nextInt(keywords.size())) + " while they are available. Come see the " + keywords.get(sr.nextInt(keywords.size())) + ", " + keywords.get(sr.nextInt(keywords.size())) + ", and " + keywords.get(sr.nextInt(keywords.size())) + ".\" />\n"
			);
			
			GlobalContext.htmlVariants = GlobalContext.htmlVariants + 8;
			
			
			html.append(
					"\t\t<meta name=\"twitter:title\" content=\"" + TitleUtil.generateWithoutTags(factorMax, searchTerms, keywords, slug) + "\" />\n"
			);
			html.append(
					"\t\t<meta name=\"twitter:image\" content=\"https://" + slug + ".com/" + slug + "/" + slug + ".jpg\" />\n"
			);
			
			
			/***************** META END **************************/
			
			
			
			html.append(
					"\t\t<style>\n"
			);
			// The CSS and head text are inserted verbatim, without placeholder replacement.
			html.append(
					css
			);
			html.append(
					"\t\t</style>\n"
			);
			
			html.append(
					head	
			);
			html.append(
					"\t</head>\n"
			);
			html.append(
					"\t<body>\n"
			);
			
			/*************** HEADER **************/	
			String header = GlobalContext.headerTextArea.getText();
			/***** replace #VARIANT# in header *******/
			Matcher mh = variant.matcher(header);
			// Same placeholder pass as for the navigation, applied to the header text.
			while (mh.find()) {
				GlobalContext.bodyVariants++;
				GlobalContext.htmlVariants++;
				header =  variant.matcher(header).replaceFirst(Matcher.quoteReplacement(HeadingUtil.capitalize(keywords.get(sr.nextInt(keywords.size())))));	
			}
			header = header.replaceAll("#KEYWORD#", Matcher.quoteReplacement(searchTerms));
			
			
			
			
			// The header is placed before the navigation, followed by two clearing line breaks
			// before the article.
			html.append("\t"+header);
			html.append("\t"+navLinks);
			html.append("<br style=\"clear:both;\">\n");
			html.append("<br style=\"clear:both;\">\n");
			html.append(
					"\t\t<article>\n"
			);
			
			html.append( HeadingUtil.h1(searchTerms) );
			// The factor under key CP492 sets the word target; when it is absent the target is 0.0
			// and no section is added.
			Double wordCountTarget = factorMax.get("CP492");
			if (wordCountTarget == null) { wordCountTarget = 0.0; }
			
			// This loop adds nothing to wordCount itself; it ends only once the generated sections
			// raise GlobalContext.wordCount to the target.
			while ( GlobalContext.wordCount < wordCountTarget ) {
				html.append( SectionUtil.generate(3, 2, keywords, searchTerms));
			}
			
			html.append(
					"\t\t</article>\n"
			);
			
			Double imageCountTarget = factorMax.get("CP426");
			if ( imageCountTarget == null ) { imageCountTarget = 0.0; }
			
			html.append("<br>\n");
			// Like the section loop, this relies on the image helper raising
			// GlobalContext.imageCount. Each image also adds one html and one body variant here.
			while ( GlobalContext.imageCount < imageCountTarget ) {
				html.append(ImageAndVideoUtil.getRandomSmallImage("", keywords.get(sr.nextInt(keywords.size()))));
				GlobalContext.htmlVariants++;
				GlobalContext.bodyVariants++;
			}
			
			
			/*************** LINKS **************/	
			
			
			Matcher mm = href.matcher(html.toString());
			// Scans everything built so far, including the canonical link in the head and any
			// links in the header and navigation.
			while (mm.find()) {
				GlobalContext.linkCount++;
			}
			Double linkCountTarget = factorMax.get("CP435");
			if (linkCountTarget == null) { linkCountTarget = 0.0; }
			
			
			html.append("<br>\n");
			// Pads with links until the CP435 target is met, and each one raises linkCount itself.
			// With three hrefs found and a target of 5, two links are appended; with four found
			// and a target of 2, none are.
			while ( GlobalContext.linkCount < linkCountTarget ) {
				
				html.append("<a rel=\"nofollow\" href=\"http://google.com/\">" + keywords.get(sr.nextInt(keywords.size())) + "</a> - \n");
				GlobalContext.linkCount++;
				GlobalContext.bodyVariants++;
				GlobalContext.htmlVariants++;
			}
			
			/*************** END LINKS **************/	
			
			
			Double videoCountTarget = factorMax.get("CP452");
			if ( videoCountTarget == null) { videoCountTarget = 0.0; }
			
			
			html.append("<br>\n");
			// No counter is raised here, so the loop ends only once getRandomVideo raises
			// GlobalContext.videoCount to the CP452 target.
			while ( GlobalContext.videoCount < videoCountTarget ) {
				html.append(ImageAndVideoUtil.getRandomVideo(""));
			}
			
			
			
			
			
			/*************** FOOTER **************/	
			String footer = GlobalContext.footerTextArea.getText();
			/***** replace #VARIANT# in footer *******/
			Matcher mf = variant.matcher(footer);
			// Same placeholder pass as for the header, applied to the footer.
			while (mf.find()) {
				GlobalContext.bodyVariants++;
				GlobalContext.htmlVariants++;
				footer =  variant.matcher(footer).replaceFirst(Matcher.quoteReplacement(HeadingUtil.capitalize(keywords.get(sr.nextInt(keywords.size())))));	
			}
			footer = footer.replaceAll("#KEYWORD#", Matcher.quoteReplacement(searchTerms));

			html.append("\t"+footer);
			html.append(
					"\t</body>\n"
			);
			html.append(
					"</html>\n"
			);
			
			// Styles for the score report only; they are never written into the generated page.
			String scss = "<style>\n";
			scss = scss + "textarea{ width:600px;height:200px;}\n";
			scss = scss + "body{ font-family:arial; }\n";
			scss = scss + "th{ background-color:black;color:white;font-weight:bold;text-align:center; }\n";
			scss = scss + "table{ border-collapse:collapse;width:600px; }\n";
			scss = scss + "td{ padding:4px; }\n";
			scss = scss + ".ar{ text-align:right; }\n";
			scss = scss + "tr:nth-child(even) { background-color: #f2f2f2; }\n";
			scss = scss + "</style>\n";
			
			// The "#OV#" placeholder sits in the title because the overall score is known only
			// after every row has been totalled.
			String scoring = "<html>\n<head>\n"+scss+"\n</head>\n<body>\n<h1>"+searchTerms+" : #OV#</h1>\n<h4>Variant Keywords:</h4><textarea>";
			for ( String t : keywords) {
				scoring = scoring + t + "\n";
			}
			scoring = scoring + "</textarea>\n<br><table>";
			scoring = scoring + "<tr>\n";
			scoring = scoring + "<th>Factor</th>\n";
			scoring = scoring + "<th>Amount</th>\n";
			scoring = scoring + "<th>Percent</th>\n";
			scoring = scoring + "</tr>\n";
			
			// Sums the per-factor percentages, each capped at 100, and counts the rows, so the
			// score is an unweighted mean.
			Double totalPercent = 0.0;
			Double numPercent = 0.0;
			
			DecimalFormat df = new DecimalFormat();
			df.setMinimumFractionDigits(0);
			df.setMaximumFractionDigits(0);
			
			
			/*------------ word count ---------------*/
			Double d = factorMax.get("CP492");
			
			// An absent factor counts as target 0 and scores 0 percent, but it still counts toward
			// the row total and so lowers the mean.
			if (d == null) { d = 0.0; }
			// A fractional target such as 0.4 is raised to 1, so a single item reaches 100 percent
			// instead of 250.
			if ( d > 0 && d < 1.0) { d = 1.0; }
			double percent = 0.0;
			if ( d > 0.0 ) {  percent = 100.0 * GlobalContext.wordCount / d ; }
			// Only the summed value is capped: 1200 words against 1000 shows 120 % in its row but
			// adds 100 to the total.
			totalPercent += percent > 100 ? 100.0 : percent;
			numPercent++;
			
			// df rounds to whole numbers, so targets and percentages appear without decimals.
			scoring = scoring + "<tr><td>word count</td><td>" + GlobalContext.wordCount + " / " + df.format(d) + "</td><td class=\"ar\">" + df.format(percent) + " %</td></tr>\n";
			
			/*------------ end word count ---------------*/
			
			/*------------ link count ---------------*/
			d = factorMax.get("CP435");
			
			if (d == null) { d = 0.0; }
			if ( d > 0 && d < 1.0) { d = 1.0; }
			percent = 0.0;
			if ( d > 0 ) { percent = 100.0 * GlobalContext.linkCount / d ; }
			totalPercent += percent > 100 ? 100.0 : percent;
			numPercent++;
			
			scoring = scoring + "<tr><td>link count</td><td>" + GlobalContext.linkCount + " / " + df.format(d) + "</td><td class=\"ar\">" + df.format(percent) + " %</td></tr>\n";
			
			/*------------ end link count ---------------*/
			
			/*------------ image count ---------------*/
			d = factorMax.get("CP426");
			
			if (d == null) { d = 0.0; }
			if ( d > 0 && d < 1.0) { d = 1.0; }
			percent = 0.0;
			if ( d > 0 ) { percent = 100.0 * GlobalContext.imageCount / d ; }
			totalPercent += percent > 100 ? 100.0 : percent;
			numPercent++;
			
			scoring = scoring + "<tr><td>image count</td><td>" + GlobalContext.imageCount + " / " + df.format(d) + "</td><td class=\"ar\">" + df.format(percent) + " %</td></tr>\n";
			
			/*------------ end image count ---------------*/
			
			/*------------ video count ---------------*/
			d = factorMax.get("CP452");
			
			if (d == null) { d = 0.0; }
			if ( d > 0 && d < 1.0) { d = 1.0; }
			percent = 0.0;
			if ( d > 0 ) { percent = 100.0 * GlobalContext.videoCount / d ; }
			totalPercent +=  percent > 100 ? 100.0 : percent;
			numPercent++;
			
			scoring = scoring + "<tr><td>video count</td><td>" + GlobalContext.videoCount + " / " + df.format(d) + "</td><td class=\"ar\">" + df.format(percent) + " %</td></tr>\n";
			
			/*------------ end video count ---------------*/
			
			
			
			/*------------ html variant count ---------------*/
			d = factorMax.get("CP470");
			
			if (d == null) { d = 0.0; }
			if ( d > 0 && d < 1.0) { d = 1.0; }
			percent = 0.0;
			if ( d > 0 ) { percent = 100.0 * GlobalContext.htmlVariants / d ; }
			totalPercent += percent > 100 ? 100.0 : percent;
			numPercent++;
			
			scoring = scoring + "<tr><td>html variants</td><td>" + GlobalContext.htmlVariants + " / " + df.format(d) + "</td><td class=\"ar\">" + df.format(percent) + " %</td></tr>\n";
			
			/*------------ end html variant count ---------------*/
			
			/*------------ body variant count ---------------*/
			d = factorMax.get("CP134");
			
			if (d == null) { d = 0.0; }
			if ( d > 0 && d < 1.0) { d = 1.0; }
			percent = 0.0;
			if ( d > 0 ) { percent = 100.0 * GlobalContext.bodyVariants / d ; }
			totalPercent += percent > 100 ? 100.0 : percent;
			numPercent++;
			
			scoring = scoring + "<tr><td>body variants</td><td>" + GlobalContext.bodyVariants + " / " + df.format(d) + "</td><td class=\"ar\">" + df.format(percent) + " %</td></tr>\n";
			
			/*------------ end body variant count ---------------*/
			
			/*------------ html search term count ---------------*/
			d = factorMax.get("CP470a");
			
			if (d == null) { d = 0.0; }
			if ( d > 0 && d < 1.0) { d = 1.0; }
			percent = 0.0;
			if ( d > 0 ) { percent = 100.0 * GlobalContext.htmlKeywords / d ; }
			totalPercent +=  percent > 100 ? 100.0 : percent;
			numPercent++;
			
			scoring = scoring + "<tr><td>html search terms</td><td>" + GlobalContext.htmlKeywords + " / " + df.format(d) + "</td><td class=\"ar\">" + df.format(percent) + " %</td></tr>\n";
			
			/*------------ end html search count ---------------*/
			
			/*------------ body search term count ---------------*/
			d = factorMax.get("CP134a");
			
			if (d == null) { d = 0.0; }
			if ( d > 0 && d < 1.0) { d = 1.0; }
			percent = 0.0;
			if ( d > 0 ) { percent = 100.0 * GlobalContext.bodyKeywords / d ; }
			totalPercent += percent > 100 ? 100.0 : percent;
			numPercent++;
			
			scoring = scoring + "<tr><td>body search terms</td><td>" + GlobalContext.bodyKeywords + " / " + df.format(d) + "</td><td class=\"ar\">" + df.format(percent) + " %</td></tr>\n";
			
			/*------------ end body search count ---------------*/
			
			
			double overall = 0;
			
			
			// Eight rows are always counted, so, for example, four factors at 100 and four at 0
			// give "Score: 50 %".
			overall = totalPercent / numPercent;
			String ov = "Score: " + df.format(overall) + " %";
			
			scoring = scoring + "</table>\n</body>\n</html>\n";
			// The score text holds no "$" or "\", so replaceFirst inserts it literally.
			scoring = scoring.replaceFirst("#OV#", ov);
			
			
			final String scoringHtml = scoring;
			
			// JavaFX controls may only be changed on the application thread, and makeReport runs
			// on the worker task, so both documents are handed over here; html is never
			// reassigned, so the runnable can read it.
			Platform.runLater(new Runnable() {
			    @Override public void run() {
			    	
			    	// The score report fills one view, while the page source goes into the text
			    	// area and its rendering into the other view.
			    	GlobalContext.scoreWebView.getEngine().loadContent(scoringHtml);
			    	GlobalContext.sourceTextArea.setText(html.toString());
					GlobalContext.contentWebView.getEngine().loadContent(html.toString());
					
					ButtonUtil.detect();
			    	
					
			     }
			});
			
			
		} catch ( Exception ex ) {
			// Errors are only printed, and the views keep whatever content they had before.
			ex.printStackTrace();
		}
		LogUtil.debug("done.");
		
		
	}
	
}
