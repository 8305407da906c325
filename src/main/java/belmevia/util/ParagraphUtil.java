/*
 * Builds one HTML paragraph of ten lines, each a randomly chosen line from the spintax text area
 * with its #KEYWORD# and #VARIANT# placeholders filled in and then spun. Each line gets three
 * insertion rounds, and each round may wrap the inserted term in a random inline tag. Before each
 * round, the round adds to the keyword and variant counters in GlobalContext if the placeholder is
 * still present. The paragraph counter rises once per call.
 */
package belmevia.util;

import belmevia.GlobalContext;

import java.security.SecureRandom;
import java.util.regex.Matcher;

public class ParagraphUtil {
    /**
     * A single shared generator for line picks and tag rolls; it is public and static, so other
     * code can draw from it too.
     */
    public static SecureRandom sr = new SecureRandom();

    public static String generate(String searchTerms, String matchWords, String tabs) {
        StringBuilder html = new StringBuilder();
        html.append("<p>\n");

        // The text area is re-read on every pass, so the ten lines always reflect its current
        // text.
        for (int x = 0; x < 10; x++) {
            // get random spintax.
            String content = GlobalContext.spintaxTextArea.getText();
            String[] lines = content.split("\n");
            // Each pick is independent, so the same line can appear more than once in a paragraph;
            // an empty text area splits into one empty line rather than none.
            String line = lines[sr.nextInt(lines.length)];

            // occasionally wrap the inserted term in an inline tag
            int mode = sr.nextInt(80);
            String openTag = "";
            String closeTag = "";
            if (mode == 0) {
                openTag = "<b>";
                closeTag = "</b>";
            } else if (mode == 1) {
                openTag = "<i>";
                closeTag = "</i>";
            } else if (mode == 2) {
                openTag = "<u>";
                closeTag = "</u>";
            } else if (mode == 3) {
                openTag = "<em>";
                closeTag = "</em>";
            } else if (mode == 4) {
                openTag = "<strong>";
                closeTag = "</strong>";
            } else if (mode == 5) {
                openTag = "<span>";
                closeTag = "</span>";
            } else if (mode == 6) {
                openTag = "<cite>";
                closeTag = "</cite>";
            }
            // Counting happens before replacement and checks only for presence, so each round adds
            // at most one to each counter however many placeholders remain.
            if (line.contains("#KEYWORD#")) {
                GlobalContext.htmlKeywords++;
                GlobalContext.bodyKeywords++;
            }
            if (line.contains("#VARIANT#")) {
                GlobalContext.htmlVariants++;
                GlobalContext.bodyVariants++;
            }
            // quoteReplacement keeps any $ or backslash in the terms literal, and replaceFirst
            // fills only one placeholder of each kind per round.
            line = line.replaceFirst("#KEYWORD#", Matcher.quoteReplacement(openTag + searchTerms + closeTag)).replaceFirst("#VARIANT#", Matcher.quoteReplacement(openTag + matchWords + closeTag));
            // The second and third rounds repeat the first with a fresh tag roll, each consuming
            // the next remaining occurrence.
            mode = sr.nextInt(80);
            openTag = "";
            closeTag = "";
            if (mode == 0) {
                openTag = "<b>";
                closeTag = "</b>";
            } else if (mode == 1) {
                openTag = "<i>";
                closeTag = "</i>";
            } else if (mode == 2) {
                openTag = "<u>";
                closeTag = "</u>";
            } else if (mode == 3) {
                openTag = "<em>";
                closeTag = "</em>";
            } else if (mode == 4) {
                openTag = "<strong>";
                closeTag = "</strong>";
            } else if (mode == 5) {
                openTag = "<span>";
                closeTag = "</span>";
            } else if (mode == 6) {
                openTag = "<cite>";
                closeTag = "</cite>";
            }
            if (line.contains("#KEYWORD#")) {
                GlobalContext.htmlKeywords++;
                GlobalContext.bodyKeywords++;
            }
            if (line.contains("#VARIANT#")) {
                GlobalContext.htmlVariants++;
                GlobalContext.bodyVariants++;
            }
            line = line.replaceFirst("#KEYWORD#", Matcher.quoteReplacement(openTag + searchTerms + closeTag)).replaceFirst("#VARIANT#", Matcher.quoteReplacement(openTag + matchWords + closeTag));
            mode = sr.nextInt(80);
            openTag = "";
            closeTag = "";
            if (mode == 0) {
                openTag = "<b>";
                closeTag = "</b>";
            } else if (mode == 1) {
                openTag = "<i>";
                closeTag = "</i>";
            } else if (mode == 2) {
                openTag = "<u>";
                closeTag = "</u>";
            } else if (mode == 3) {
                openTag = "<em>";
                closeTag = "</em>";
            } else if (mode == 4) {
                openTag = "<strong>";
                closeTag = "</strong>";
            } else if (mode == 5) {
                openTag = "<span>";
                closeTag = "</span>";
            } else if (mode == 6) {
                openTag = "<cite>";
                closeTag = "</cite>";
            }
            if (line.contains("#KEYWORD#")) {
                GlobalContext.htmlKeywords++;
                GlobalContext.bodyKeywords++;
            }
            if (line.contains("#VARIANT#")) {
                GlobalContext.htmlVariants++;
                GlobalContext.bodyVariants++;
            }
            line = line.replaceFirst("#KEYWORD#", Matcher.quoteReplacement(openTag + searchTerms + closeTag)).replaceFirst("#VARIANT#", Matcher.quoteReplacement(openTag + matchWords + closeTag));
            // Occurrences beyond the third are filled without tags and are not counted; a line
            // with four #KEYWORD# adds three to the counters.
            line = line.replaceAll("#KEYWORD#", Matcher.quoteReplacement(String.valueOf(searchTerms))).replaceAll("#VARIANT#", Matcher.quoteReplacement(String.valueOf(matchWords)));
            // Spinning runs after substitution, so it sees the inserted terms and tags as well as
            // the template text.
            html.append(tabs + "\t" + SpintaxUtil.spin(line)).append("\n");
        }

        html.append(tabs + "</p>\n");
        // Counted once per paragraph, whatever number of placeholders the ten lines held.
        GlobalContext.paragraphCount++;
        return html.toString();
    }
}
