package belmevia.util;

import belmevia.GlobalContext;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 
 * This class generates the page HTML title.<br><br>
 * 
 * Depending on the settings, this title may contain:<br><br>
 * 
 * 1. The search phrase<br>
 * 2. Question words<br>
 * 3. A sales word<br>
 * 4. Additional keywords<br>
 * 5. The current year<br>
 * 6. The site name
 * 
 */
public class TitleUtil {

    /**
     * One of these is picked at random when the sales word setting is on.
     */
    private static List<String> salesWords = new ArrayList<String>();
    
    static {
        salesWords.add("Free");
        salesWords.add("Best");
        salesWords.add("Top");
        salesWords.add("Ultimate");
        salesWords.add("Fine");
        salesWords.add("Cheap");
        salesWords.add("Cheapest");
        salesWords.add("High End");
        salesWords.add("Quality");
    }    

    /**
     * 
     * This method assembles a TITLE tag snippet to be used later.<br><br>
     * 
     * Settings read from the map:<br><br>
     * 
     * 1. CP481 (number of keywords in the title)<br>
     * 2. CP095 (include the current year)<br>
     * 3. CP479 (include a sales word)<br>
     * 4. CP478 (include question words)
     * 
     * @param map
     * @param searchTerms
     * @param keywords
     * @param slug
     * 
     * @return The TITLE tag HTML.
     * 
     */
    public static String generate(Map<String, Double> map, String searchTerms, List<String> keywords, String slug) {

        // title keyword settings
        Double keywordsInTitleTag = map.get("CP481");
        // A missing setting counts as 0, which turns its feature off.
        if (keywordsInTitleTag == null) { keywordsInTitleTag = 0d; }

        // CP095: year
        Double temp = map.get("CP095");
        if (temp == null) { temp = 0d; }
        Boolean hasYear = false;
        // Any positive value turns the year on.
        if (temp > 0) {
            hasYear = true;
        }
        
        // CP479: sales word
        temp = map.get("CP479");
        if (temp == null) { temp = 0d; }
        Boolean hasSalesWords = false;
        if (temp > 0) {
            hasSalesWords = true;
        }
        
        // CP478: question words
        temp = map.get("CP478");
        if (temp == null) { temp = 0d; }
        Boolean hasQuestionWords = false;
        if (temp > 0) {
            hasQuestionWords = true;
        }
                
        StringBuilder sb = new StringBuilder();
        
        // The search terms always come first, followed by " - ".
        sb.append("<title>").append(searchTerms).append(" - ");
        
        if (hasQuestionWords) {
            sb.append("Where to Find ");
        }
        
        SecureRandom sr = new SecureRandom();
        
        if (hasSalesWords) {
            sb.append(salesWords.get(sr.nextInt(salesWords.size()))).append(" ");
        }
        
        // The loop runs while x is below the setting, so 3.0 adds two keywords, 2.5 adds two, and
        // 1 or less adds none; keywords after the first are prefixed with "and ". Keywords must
        // not be empty once any is added.
        for(int x=1;x<keywordsInTitleTag;x++) {
            if (x >1) {
                sb.append("and ");
            }
            
            // The global variant counter grows once per keyword placed in the title.
            GlobalContext.htmlVariants = GlobalContext.htmlVariants + 1;

            sb.append(keywords.get(sr.nextInt(keywords.size()))).append(" ");
        }
        
        if (hasYear) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
            // Four-digit year from the local clock.
            sb.append(sdf.format(new Date()));
        }
        
        // The slug always gets ".com" appended.
        sb.append(" - " + slug + ".com");
        
        sb.append("</title>\n");
        
        // With no question words, sales word, keywords or year, the text is "terms -  - slug.com",
        // and this collapses it to "terms - slug.com".
        return sb.toString().replaceAll("\\s+-\\s+-\\s+", " - ");
        
    }
    
    /**
     * Builds the same text as generate, but without the title tags and trailing newline; a change
     * to one usually belongs in both.
     */
    public static String generateWithoutTags(Map<String, Double> map, String searchTerms, List<String> keywords, String slug) {

        // title keyword settings
        Double keywordsInTitleTag = map.get("CP481");
        if (keywordsInTitleTag == null) { keywordsInTitleTag = 0d; }

        // CP095: year
        Double temp = map.get("CP095");
        if (temp == null) { temp = 0d; }
        Boolean hasYear = false;
        if (temp > 0) {
            hasYear = true;
        }
        
        // CP479: sales word
        temp = map.get("CP479");
        if (temp == null) { temp = 0d; }
        Boolean hasSalesWords = false;
        if (temp > 0) {
            hasSalesWords = true;
        }
        
        // CP478: question words
        temp = map.get("CP478");
        if (temp == null) { temp = 0d; }
        Boolean hasQuestionWords = false;
        if (temp > 0) {
            hasQuestionWords = true;
        }
                
        StringBuilder sb = new StringBuilder();
        
        sb.append(searchTerms).append(" - ");
        
        if (hasQuestionWords) {
            sb.append("Where to Find ");
        }
        
        SecureRandom sr = new SecureRandom();
        
        if (hasSalesWords) {
            sb.append(salesWords.get(sr.nextInt(salesWords.size()))).append(" ");
        }
        
        for(int x=1;x<keywordsInTitleTag;x++) {
            if (x >1) {
                sb.append("and ");
            }
            
            GlobalContext.htmlVariants = GlobalContext.htmlVariants + 1;

            sb.append(keywords.get(sr.nextInt(keywords.size()))).append(" ");
        }
        
        if (hasYear) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
            sb.append(sdf.format(new Date()));
        }
        
        sb.append(" - " + slug + ".com");
        
        return sb.toString().replaceAll("\\s+-\\s+-\\s+", " - ");
        
    }    
      
}
