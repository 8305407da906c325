package belmevia.util;

import belmevia.GlobalContext;

import java.security.SecureRandom;
import java.util.List;

/**
 *
 * This recursive class randomizes all of the:<br><br>
 * 
 * 1. section tags<br>
 * 2. heading tags<br>
 * 3. heading content<br>
 * 4. paragraph tags<br>
 * 5. paragraph content<br>
 * 
 */
public class SectionUtil {
    
    private static final SecureRandom sr = new SecureRandom();

    /**
     * 
     * This method generates the content and HTML for a section of the page.
     *
     * @param numTabs This keeps track of depth with TAB characters.
     * @param hLevel This keeps track of the current heading level.
     * @param keywords Keywords for the page.
     * @param searchTerms The search term the page is being optimized for.
     * 
     * @return HTML for a section, with randomized content and HTML, possibly containing nested sections.
     * 
     */
    public static String generate(int numTabs, int hLevel, List<String> keywords, String searchTerms) {
        
        String tabs = "";
        String tabsPlusOne = "";
        for(int i=0;i<numTabs;i++) {
            tabs += "\t";
        }
        tabsPlusOne = tabs + "\t";

        // Keywords must not be empty, since nextInt(0) throws IllegalArgumentException when
        // picking the image or video keyword.
        StringBuilder html = new StringBuilder();
        html.append(tabs + "<section>\n");

        // The global counter grows once per section, nested ones included.
        GlobalContext.sectionCount = GlobalContext.sectionCount + 1;
                
        // maybe add an image or video, based on a random keyword
        html.append(ImageAndVideoUtil.maybeGetRandomImageOrVideo(tabsPlusOne, keywords.get(sr.nextInt(keywords.size()))));
        
        // A level outside 1 to 6 emits no heading, but the section still gets its paragraphs.
        if (hLevel == 1) {
            html.append(tabsPlusOne + HeadingUtil.h1(keywords));
        } else if(hLevel == 2) {
            html.append(tabsPlusOne + HeadingUtil.h2(keywords));
        } else if(hLevel == 3) {
            html.append(tabsPlusOne + HeadingUtil.h3(keywords));
        } else if(hLevel == 4) {
            html.append(tabsPlusOne + HeadingUtil.h4(keywords));
        } else if(hLevel == 5) {
            html.append(tabsPlusOne + HeadingUtil.h5(keywords));
        } else if(hLevel == 6) {
            html.append(tabsPlusOne + HeadingUtil.h6(keywords));
        }
        
        // One paragraph always, then two more at even odds each, so 1 to 3 paragraphs.
        html.append(tabsPlusOne + ParagraphUtil.generate(searchTerms, toSpintax(keywords), tabsPlusOne));
        
        if (sr.nextBoolean()) {
            html.append(tabsPlusOne + ParagraphUtil.generate(searchTerms, toSpintax(keywords), tabsPlusOne));
        }

        if (sr.nextBoolean()) {
            html.append(tabsPlusOne + ParagraphUtil.generate(searchTerms, toSpintax(keywords), tabsPlusOne));
        }
        
        // randomly decide whether to recurse or not
        int doSub = sr.nextInt(100);
        // nextInt(100) gives 0 to 99, so 44 values out of 100 nest a child; stopping at level 6
        // means a section started at level 1 holds at most five nested levels, each indented one
        // more tab.
        if ((hLevel < 6) && (doSub > 55)) {
            String child = generate((numTabs+1), hLevel+1, keywords, searchTerms);
            html.append(child);
        }

        html.append(tabs + "</section>\n");

        return html.toString();
        
    }
    
     /**
     * 
     * This method constructs a spintax string with all the keywords.
     *
     * @param keywords Keywords for the page.
     * 
     * @return A spintax string containing all the provided keywords.
     * 
     */   
    public static String toSpintax(List<String> keywords) {
        // Example: ["a", "b"] becomes "{a|b}".
        String s = "";
        for (String k : keywords) {
            if (s.length() > 0) {
                s+="|";
            }
            s+= k;
        }
        return "{" + s + "}";
    }
    
}
