/*
 * Builds capitalized HTML headings, either from one term or from a random combination of list
 * entries, and keeps totals in GlobalContext. The list overloads of h1 to h6 go through
 * headingText, which adds one to htmlVariants and bodyVariants for each entry it inserts. The
 * String overloads add one to htmlKeywords and bodyKeywords instead.
 */
package belmevia.util;

import belmevia.GlobalContext;

import java.security.SecureRandom;
import java.util.List;
import java.util.Locale;

public class HeadingUtil {
	
	/**
	 * Shared by every template and entry pick in this class.
	 */
	public static SecureRandom sr = new SecureRandom();
	
	public static String headingText(List<String> variants) {
		// Each of the four templates below has a one-in-four chance; an empty list makes the
		// nextInt(variants.size()) calls throw IllegalArgumentException.
		int i = sr.nextInt(4);
		if (i == 0) {
			// Straightforward single value
			GlobalContext.htmlVariants++;
			GlobalContext.bodyVariants++;
			return capitalize(variants.get(sr.nextInt(variants.size())));
		
		} else if(i == 1) {
			// Two entries are inserted, so each counter rises by two; the two picks are
			// independent and may repeat the same entry.
			GlobalContext.htmlVariants++;
			GlobalContext.bodyVariants++;
			GlobalContext.htmlVariants++;
			GlobalContext.bodyVariants++;
			// From "red shoes" and "blue hats" this gives "Red Shoes, Blue Hats, And More!", since
			// capitalize also changes the fixed words.
			return capitalize(variants.get(sr.nextInt(variants.size())) + ", " + variants.get(sr.nextInt(variants.size())) + ", and more!");
		
		} else if(i == 2) {
			GlobalContext.htmlVariants++;
			GlobalContext.bodyVariants++;
			GlobalContext.htmlVariants++;
			GlobalContext.bodyVariants++;
			return capitalize(variants.get(sr.nextInt(variants.size())) + " and " + variants.get(sr.nextInt(variants.size())));
		
		} else {
			GlobalContext.htmlVariants++;
			GlobalContext.bodyVariants++;
			GlobalContext.htmlVariants++;
			GlobalContext.bodyVariants++;
			return capitalize(variants.get(sr.nextInt(variants.size())) + " or " + variants.get(sr.nextInt(variants.size())));
		}
	}

	public static String capitalize(String text) {
		String c = text != null ? text.trim() : "";
		String[] words = c.split(" ");
		String result = "";
		for (String w : words) {
			// One-character words such as "a" stay as they are; longer ones get an upper-case
			// first letter and a lower-cased rest, so "iPHONE case" becomes "Iphone Case". A
			// double space splits into an empty word and survives as a double space.
			result += (w.length() > 1 ? w.substring(0, 1).toUpperCase(Locale.US) + w.substring(1, w.length()).toLowerCase(Locale.US) : w) + " ";
		}
		return result.trim();
	}
	
	public static String h1(List<String> variants) {
		return "<h1>" + headingText(variants) + "</h1>\n";
	}

	public static String h2(List<String> variants) {
		return "<h2>" + headingText(variants) + "</h2>\n";
	}

	public static String h3(List<String> variants) {
		return "<h3>" + headingText(variants) + "</h3>\n";
	}

	public static String h4(List<String> variants) {
		return "<h4>" + headingText(variants) + "</h4>\n";
	}

	public static String h5(List<String> variants) {
		return "<h5>" + headingText(variants) + "</h5>\n";
	}

	public static String h6(List<String> variants) {
		return "<h6>" + headingText(variants) + "</h6>\n";
	}


	// Simple headings for vanilla keywords
	
	public static String h1(String term) {
		// A term heading counts as one keyword, not as a variant.
		GlobalContext.htmlKeywords++;
		GlobalContext.bodyKeywords++;
		return "<h1>" + capitalize(term) + "</h1>\n";
	}

	public static String h2(String term) {
		GlobalContext.htmlKeywords++;
		GlobalContext.bodyKeywords++;
		return "<h2>" + capitalize(term) + "</h2>\n";
	}

	public static String h3(String term) {
		GlobalContext.htmlKeywords++;
		GlobalContext.bodyKeywords++;
		return "<h3>" + capitalize(term) + "</h3>\n";
	}

	public static String h4(String term) {
		GlobalContext.htmlKeywords++;
		GlobalContext.bodyKeywords++;
		return "<h4>" + capitalize(term) + "</h4>\n";
	}

	public static String h5(String term) {
		GlobalContext.htmlKeywords++;
		GlobalContext.bodyKeywords++;
		return "<h5>" + capitalize(term) + "</h5>\n";
	}

	public static String h6(String term) {
		GlobalContext.htmlKeywords++;
		GlobalContext.bodyKeywords++;
		return "<h6>" + capitalize(term) + "</h6>\n";
	}

}
