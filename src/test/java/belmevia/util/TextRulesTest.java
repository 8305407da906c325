/*
 * Checks the text helpers that a page is built from: SpintaxUtil.spin, TitleUtil, NumberUtil and
 * HeadingUtil. spin adds to GlobalContext.wordCount and the title adds to
 * GlobalContext.htmlVariants, so the tests reset those counters before each call.
 */
package belmevia.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import belmevia.GlobalContext;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

/**
 * The text rules that a page rests on: spintax, the title, numbers and headings.
 */
public class TextRulesTest {

	@Test
	public void spinResolvesNestedGroupsAndCountsTheWords() {
		// spin chooses at random, so thirty runs give each of the three outcomes a fair chance to
		// appear.
		for (int i = 0; i < 30; i++) {
			GlobalContext.wordCount = 0;
			String text = SpintaxUtil.spin("{one|{two three|four five}} six");
			assertTrue(Set.of("one six", "two three six", "four five six").contains(text), text);
			// wordCount grows by the words of the spun text, which is why it is reset on each
			// round.
			assertEquals(text.split(" ").length, GlobalContext.wordCount);
		}
	}

	@Test
	public void titleHoldsOneKeywordLessThanCP481AndTheYear() {
		Map<String, Double> factors = new HashMap<>();
		// A CP481 of 3 gives two added keywords, one fewer than the target; with only one other
		// keyword it is used twice. The year is added as well.
		factors.put("CP481", 3.0);
		factors.put("CP095", 1.0);
		GlobalContext.htmlVariants = 0;

		// The last argument becomes the domain, with .com appended.
		String title = TitleUtil.generate(factors, "red shoes", List.of("blue shoes"), "red-shoes");

		String year = new SimpleDateFormat("yyyy").format(new Date());
		assertEquals("<title>red shoes - blue shoes and blue shoes " + year + " - red-shoes.com</title>\n", title);
		assertEquals(2, GlobalContext.htmlVariants);
	}

	@Test
	public void titleWithNothingToAddCollapsesItsDashes() {
		// With no factors only the terms and the domain remain, and the dashes of the empty parts
		// merge into one.
		Map<String, Double> factors = new HashMap<>();

		assertEquals("<title>red shoes - red-shoes.com</title>\n",
				TitleUtil.generate(factors, "red shoes", List.of("blue shoes"), "red-shoes"));
		assertEquals("red shoes - red-shoes.com",
				TitleUtil.generateWithoutTags(factors, "red shoes", List.of("blue shoes"), "red-shoes"));
	}

	@Test
	public void parseReadsUsAndEuNumbersAndGivesZeroForBlankOrUnreadable() {
		assertEquals(1234.5, NumberUtil.parse("1,234.5"));
		// A comma after the last dot is read as EU style: the dots group thousands and the comma
		// is the decimal point.
		assertEquals(1234.5, NumberUtil.parse("1.234,5"));
		// Two dots can only be grouping, so the result is a whole number.
		assertEquals(1234567, NumberUtil.parseInt("1.234.567"));
		assertEquals(0.0, NumberUtil.parse("  "));
		assertEquals(0.0, NumberUtil.parse("n/a"));
	}

	@Test
	public void capitalizeUppersTheFirstLetterOfEachLongerWord() {
		// One-letter words stay lower case; longer ones get an upper-case first letter and a
		// lower-case rest, and the outer spaces are trimmed.
		assertEquals("Red Shoes a Nasa", HeadingUtil.capitalize(" red SHOES a NASA "));
		assertEquals("", HeadingUtil.capitalize(null));
	}
}
