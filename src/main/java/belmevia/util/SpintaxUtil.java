package belmevia.util;

import belmevia.GlobalContext;

import java.security.SecureRandom;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *
 * This class takes a well-formed spintax string, and produces output for a single spin of that input.
 * 
 * Example input: {Word|back & forward\nwords}
 * 
 * Example output: Word
 * 
 *
 */
public class SpintaxUtil {

    private static SecureRandom sr = new SecureRandom();

    // only match spintax that does not have any sub-spintax
    private static final Pattern spintaxPattern = Pattern.compile(
            "(\\{[^\\{\\}]+?\\})",
            Pattern.UNICODE_CHARACTER_CLASS | Pattern.DOTALL | Pattern.MULTILINE | Pattern.CASE_INSENSITIVE
            );

    /**
     * 
     * Given a well-formed spintax string, return one randomized variant.
     *
     * @param spintax A well-formed spintax string.
     * 
     * @return One randomized variant of the provided spintax string.
     *  
     */
    public static String spin(String spintax) {

        boolean found;

        Matcher m;
        
        String group = "";
        
        found = false;
                
        m = spintaxPattern.matcher(spintax);
        
        if (m.find()) {

            found = true;

            group = m.group(1);

            // Strips the braces and splits on "|": "{a|b}" gives ["a", "b"]. The split drops
            // trailing empty options, so "{a|}" always yields "a", while "{|a}" can yield an empty
            // string.
            String parts[] = group.replaceAll("[\\{\\}]", "").split("\\|");

            String choice = parts[sr.nextInt(parts.length)];

            // Both sides are quoted so regex characters in the text and "$" or "\" in the choice
            // stay literal; the first occurrence of the group text is the match just found.
            spintax = spintax.replaceFirst(
                    Pattern.quote(group),
                    Matcher.quoteReplacement(choice));
                        
        }
        
        // keep replacing innermost spintax until none is left
        while(found) {

            // Each pass resolves one innermost group, so "{a|{b|c}}" picks b or c first, then the
            // outer choice. Unbalanced braces that never match are left in the output.
            m = spintaxPattern.matcher(spintax);

            found = false;
            
            if (m.find()) {
                
                found = true;
                
                group = m.group(1);

                String parts[] = group.replaceAll("[\\{\\}]", "").split("\\|");

                String choice = parts[sr.nextInt(parts.length)];
                
                spintax = spintax.replaceFirst(
                        Pattern.quote(group),
                        Matcher.quoteReplacement(choice));
                
            }

        }
        
        // update global count
        int words = spintax.split("\\s+").length;
        // Every call adds the whitespace-separated token count of the final text to the global
        // total.
        GlobalContext.wordCount = GlobalContext.wordCount + words;
        
        return spintax;
        
    }

}
