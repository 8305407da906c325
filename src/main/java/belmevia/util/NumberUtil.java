package belmevia.util;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Locale;

public class NumberUtil {

	/**
	 * Return a double for any number. First tries US formatting and, if
	 * parsing fails, attempts European formatting (1.000.000,00).
	 */
	public static Double parse(String input) {
		// Null or blank input returns 0.0. So does input that both formats reject, so 0.0 alone
		// does not show whether parsing succeeded.
		Double result = 0.0;
		if (input != null && !input.trim().isEmpty()) {
			try {
				NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
				// parse reads the longest number at the start and ignores what follows: "12abc"
				// gives 12.0. Input with no leading number, or whose number stops at a "." or ","
				// as "1.234,5" does, is left to the EU format.
				ParsePosition position = new ParsePosition(0);
				Number number = nf.parse(input, position);
				if (number == null || input.substring(position.getIndex()).matches("[.,].*")) {
					throw new ParseException(input, position.getIndex());
				}
				result = number.doubleValue();
			} catch (Exception e) {
				LogUtil.error("Standard formatting failed for " + input + "  Trying EU formatting...");
				try {
					NumberFormat nf = NumberFormat.getNumberInstance(Locale.GERMAN);
					Number number = nf.parse(input);
					result = number.doubleValue();
					LogUtil.info("EU formatting worked.");
				} catch (Exception ee) {
					LogUtil.error("EU formatting failed for " + input);
				}
			}
		}
		return result;
	}

	public static Integer parseInt(String input) {
		Integer result = 0;
		if (input != null && !input.trim().isEmpty()) {
			try {
				NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
				// As in parse, "1.234.567" stops at its second "." and is left to the EU format.
				ParsePosition position = new ParsePosition(0);
				Number number = nf.parse(input, position);
				if (number == null || input.substring(position.getIndex()).matches("[.,].*")) {
					throw new ParseException(input, position.getIndex());
				}
				// intValue truncates toward zero: "3.9" gives 3, and "1,234" gives 1234 under US
				// grouping.
				result = number.intValue();
			} catch (Exception e) {
				LogUtil.error("Standard formatting failed for " + input + "  Trying EU formatting...");
				try {
					NumberFormat nf = NumberFormat.getNumberInstance(Locale.GERMAN);
					Number number = nf.parse(input);
					result = number.intValue();
					LogUtil.info("EU formatting worked.");
				} catch (Exception ee) {
					LogUtil.error("EU formatting failed for " + input);
				}
			}
		}
		return result;
	}

}
