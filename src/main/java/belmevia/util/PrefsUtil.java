/*
 * Stores application settings in the per-user java.util.prefs store, under the node for
 * GlobalContext's package, and supplies a built-in default for each named setting. Typed setters
 * write through the shared static prefs node and ignore any call with a null key or value. Typed
 * getters read from that same node and return the caller's default when the key is null or nothing
 * is stored under it. The named accessors pair one fixed key with a default; the folder accessors
 * chain theirs so an unset folder falls back to the stored user home and then to the JVM's
 * user.home property.
 */
package belmevia.util;

import belmevia.GlobalContext;

import java.util.prefs.Preferences;

/**
 * PrefsUtil.java
 * 
 * contains static methods to set/get preference values
 */
public class PrefsUtil {

    /**
     * Every accessor reads this field at call time, so assigning another Preferences node to it
     * redirects all later reads and writes. userNodeForPackage picks the user-root node whose path
     * matches GlobalContext's package.
     */
    public static Preferences prefs = Preferences.userNodeForPackage(GlobalContext.class);

    /**
     * A null key or value is dropped silently and leaves any earlier stored value in place,
     * because Preferences.put would throw NullPointerException on either. Non-null input still
     * goes to put, which throws IllegalArgumentException when the key exceeds
     * Preferences.MAX_KEY_LENGTH or the value exceeds MAX_VALUE_LENGTH characters.
     */
    public static void setStringPreference(String key, String value) {
        if (key != null && value != null) {
            prefs.put(key, value);
        }
    }

    /**
     * Unboxing happens only after the null check, so a null Integer never reaches putInt. The
     * value is stored as its decimal string form.
     */
    public static void setIntegerPreference(String key, Integer value) {
        if (key != null && value != null) {
            prefs.putInt(key, value);
        }
    }

    /**
     * Follows the same null rule as the other setters. putLong stores the number as text, and
     * getLongPreference reads it back.
     */
    public static void setLongPreference(String key, Long value) {
        if (key != null && value != null) {
            prefs.putLong(key, value);
        }
    }

    /**
     * putDouble stores the value's Double.toString text, so a later getDouble parses the same
     * value back.
     */
    public static void setDoublePreference(String key, Double value) {
        if (key != null && value != null) {
            prefs.putDouble(key, value);
        }
    }

    /**
     * putBoolean stores "true" or "false". getBooleanPreference accepts only those words
     * (case-insensitive) and returns its default for anything else.
     */
    public static void setBooleanPreference(String key, Boolean value) {
        if (key != null && value != null) {
            prefs.putBoolean(key, value);
        }
    }

    /**
     * A null key skips the node and returns defaultValue directly, since Preferences.get throws on
     * a null key. A stored empty string is returned as is; the default applies only when the key
     * is absent.
     */
    public static String getStringPreference(String key, String defaultValue) {
        String result = null;
        if (key != null) {
            result = prefs.get(key, defaultValue);
        } else {
            result = defaultValue;
        }
        return result;
    }

    /**
     * The result is autoboxed from an int, so it is never null. If the stored text is not a valid
     * int, for example "12a", getInt returns defaultValue instead of throwing.
     */
    public static Integer getIntegerPreference(String key, int defaultValue) {
        Integer result = null;
        if (key != null) {
            result = prefs.getInt(key, defaultValue);
        } else {
            result = defaultValue;
        }
        return result;
    }

    /**
     * Follows the same pattern as the integer getter. Stored text that does not parse as a long
     * falls back to defaultValue, and the boxed result is never null.
     */
    public static Long getLongPreference(String key, long defaultValue) {
        Long result = null;
        if (key != null) {
            result = prefs.getLong(key, defaultValue);
        } else {
            result = defaultValue;
        }
        return result;
    }

    /**
     * Unparseable stored text yields defaultValue. Because of the primitive parameter, a caller
     * cannot ask for a null default.
     */
    public static Double getDoublePreference(String key, double defaultValue) {
        Double result = null;
        if (key != null) {
            result = prefs.getDouble(key, defaultValue);
        } else {
            result = defaultValue;
        }
        return result;
    }

    /**
     * Any stored text other than "true" or "false" (in any case) makes getBoolean return
     * defaultValue.
     */
    public static Boolean getBooleanPreference(String key, boolean defaultValue) {
        Boolean result = null;
        if (key != null) {
            result = prefs.getBoolean(key, defaultValue);
        } else {
            result = defaultValue;
        }
        return result;
    }

    /**
     * The fallback is the JVM's user.home property, read again on every call, so the result
     * follows that property until a "userHome" value is stored.
     */
    public static String getUserHome() {
        return getStringPreference("userHome", System.getProperty("user.home"));
    }

    /**
     * Null, empty or whitespace-only input is replaced by the current user.home property. Any
     * other input is stored untrimmed, so " /data " keeps its spaces.
     */
    public static void setUserHome(String input) {
        if (input == null || input.trim().isEmpty()) {
            input = System.getProperty("user.home");
        }
        setStringPreference("userHome", input);
    }

    /**
     * Fallback chain: stored "belmeViaFolder", else stored "userHome", else "user.home".
     */
    public static String getBelmeViaFolder() {
        // The default argument is evaluated before the lookup, so getUserHome runs and reads the
        // node on every call, even when "belmeViaFolder" is already stored.
        return getStringPreference("belmeViaFolder", getUserHome());
    }

    /**
     * Blank input resolves the user home at the time of this call and stores that path. The folder
     * is then a fixed copy: a later setUserHome does not move it.
     */
    public static void setBelmeViaFolder(String input) {
        if (input == null || input.trim().isEmpty()) {
            input = getUserHome();
        }
        setStringPreference("belmeViaFolder", input);
    }

    /**
     * Returns the stored text, or an empty string rather than null when nothing is stored.
     */
    public static String getSerialKey() {
        return getStringPreference("serialKey", "");
    }

    /**
     * Passing null leaves the stored value unchanged, so this setter cannot clear the entry. An
     * empty string is stored as given and read back as such.
     */
    public static void setSerialKey(String input) {
        setStringPreference("serialKey", input);
    }

    /**
     * The default is one newline-separated string of image addresses with no trailing newline.
     * Callers get the raw text and do any splitting themselves.
     */
    public static String getImageLinks() {
        return getStringPreference("imageLinks",
            "https://assets.example/img/image01.png\n"
            + "https://assets.example/img/image02.png\n"
            + "https://assets.example/img/image03.png\n"
            + "https://assets.example/img/image04.png\n"
            + "https://assets.example/img/image05.png\n"
            + "https://assets.example/img/image06.png\n"
            + "https://assets.example/img/image07.png\n"
            + "https://assets.example/img/image08.png\n"
            + "https://assets.example/img/image09.png\n"
            + "https://assets.example/img/image10.png\n"
            + "https://assets.example/img/image11.png\n"
            + "https://assets.example/img/image12.png");
    }

    /**
     * Storing an empty string makes getImageLinks return empty rather than the built-in list. The
     * default reappears only when the key is absent from the node.
     */
    public static void setImageLinks(String input) {
        setStringPreference("imageLinks", input);
    }

    /**
     * The default entries are not all in the same form: the first has no scheme and the rest use
     * several URL shapes. Callers receive the text exactly as listed, one entry per line.
     */
    public static String getVideoLinks() {
        return getStringPreference("videoLinks",
                "5pH2HpoNk7k\n"
                + "https://youtu.be/p74HC4x5AUE\n"
                + "https://www.youtube.com/watch?v=ZSghHC_4LzU\n"
                + "https://www.youtube.com/embed/uJGDyAN9g-g\n"
                + "https://www.youtube.com/watch?v=El3IZFGERbM\n"
                + "https://www.youtube.com/watch?v=6AmRg3p79pM\n"
                + "https://www.youtube.com/watch?v=421aTJI2Nxc\n"
                + "https://www.youtube.com/watch?v=JzaimchdNpM\n"
                + "https://www.youtube.com/watch?v=Rk4qgQdp2UA\n"
                + "https://www.youtube.com/watch?v=o4hH4ZQ_19k");
    }

    /**
     * As with the other text setters, null input is ignored. Values longer than
     * Preferences.MAX_VALUE_LENGTH make put throw IllegalArgumentException.
     */
    public static void setVideoLinks(String input) {
        setStringPreference("videoLinks", input);
    }

    /**
     * The default template puts alternatives in braces separated by pipes and uses #VARIANT# and
     * #KEYWORD# markers. Some lines have a space before their newline, the final "\n" appends an
     * empty last line, and several words use typographic apostrophes rather than ASCII ones.
     */
    public static String getSpintax() {
        return getStringPreference("spintax",
            "{What|Where} are {some of the|the} best {places|locations|websites} about #VARIANT# to {find|get|buy|evaluate|learn about} #VARIANT#? \n" +
            "Should #VARIANT# be {easy|common|hard|rare|uncommon} to {find|get|buy|evaluate|learn about} {or|and} are {we|people|critics|shoppers|consumers} expecting too {much|little}?\n" +
            "{When it comes to|Regarding|For} #VARIANT#, #VARIANT#, and #VARIANT# do you {know enough|have enough information|feel good} about #VARIANT# to {make the right choice|act quickly|be decisive}?\n" +
            "{To properly|To correctly|To} {choose|select|pick} a #KEYWORD# {we|you|people|shoppers} {need to|must|should} {consider|weigh|account for} #VARIANT#, #VARIANT#, and #VARIANT# {before making a decision|when they decide|when choosing}. \n" +
            "{Never overlook|Do not forget|Consider|Always consider} #VARIANT#, #VARIANT#, and #VARIANT# when {choosing|selecting|picking|deciding on} a #VARIANT#.\n" +
            "There are {way too many|too many|so many} #VARIANT# on the {internet|web|net} {today|now|recently} that think #VARIANT# is enough.\n" +
            "They say, if I do #VARIANT#, #VARIANT# will work.\n" +
            "If only #VARIANT# were that easy.\n" +
            "If you’re serious about #VARIANT#, you {need to be|must be|want to be} very {systematic|careful|strategic} with how you do #VARIANT#.\n" +
            "{Otherwise|Or|Or else} you’re taking the #VARIANT# and throwing a bunch of #VARIANT# against a wall and hoping {something|it} sticks.\n" +
            "Well {today|now} {I’m|I am} going to {show you|demonstrate how} #VARIANT# that gets {high quality|quality} #VARIANT# from every #VARIANT# that you {publish|do}.\n" +
            "{We|You|I|They} remember when {we|you|I|they} first tried to learn #VARIANT# a few {years|months|weeks|days} ago.\n" +
            "#VARIANT# {was|is|can be} really {frustrating|difficult|tricky}.\n" +
            "And #VARIANT# after #VARIANT# that {didn’t|did not} work.\n" +
            "{I’m|I am} not {showing|telling} you #VARIANT# to {brag|boast|show off}.\n" +
            "{It’s|It is} to {show you|show|demonstrate} {what’s|what is|what might be} possible when {you|we|I} learn #VARIANT# from #VARIANT#.\n" +
            "{Speaking of|Regarding} #VARIANT#, {that’s|that is} what #VARIANT# is {all about|for}.\n" +
            "{It’s|It is} a {set|collection|group} of #VARIANT# resources to {help you master|assist with} #VARIANT# {in record time|quickly}.\n" +
            "This {chapter|section|article} is {about|all about} #VARIANT# and #VARIANT#.\n" +
            "{So if|If} {you’re|you are} {new to|a beginner with} #VARIANT#, the #VARIANT# {resources|information} below {are|is} a must-read.\n" +
            "#VARIANT# will help {you|us|them} get #VARIANT# down before {we|you|they} {dive|progress further|start} into #VARIANT# later.\n" +
            "#VARIANT# is {huge|popular|common} {right now|now|recently}.\n" +
            "And #VARIANT# is {only getting|getting} {bigger|more popular}.\n" +
            "How do {they|we|you} {optimize|tune} #VARIANT# for #VARIANT#?\n" +
            "{Interestingly|Well}, #VARIANT# is {exactly what|what} {you’re|you are} {going to learn|learning}.\n" + "\n");
    }

    /**
     * Stores the whole template as a single preference value, so its length is bounded by
     * Preferences.MAX_VALUE_LENGTH.
     */
    public static void setSpintax(String input) {
        setStringPreference("spintax", input);
    }

    /**
     * The default loads a script library from an external host and then runs an inline script.
     * That script hides nested lists under nav items, removes their "fallback" class, and slides
     * them open or closed over 100 ms on hover.
     */
    public static String getHeadBlock() {
        return getStringPreference("headBlock",
            "<script src=\"https://ajax.googleapis.com/ajax/libs/jquery/3.3.1/jquery.min.js\"></script>\n" +
            "<script>\n" +
            "$('nav li ul').hide().removeClass('fallback');\n" +
            "$('nav li').hover(\n" +
            "  function () {\n" +
            "    $('ul', this).stop().slideDown(100);\n" +
            "  },\n" +
            "  function () {\n" +
            "    $('ul', this).stop().slideUp(100);\n" +
            "  }\n" +
            ");\n" +
            "</script>\n");
    }

    /**
     * Replacing this block without also adjusting the CSS and navigation defaults can leave
     * submenus with no hover behaviour. The CSS hides ul.fallback until hover, while the default
     * script removes that class and animates the lists instead.
     */
    public static void setHeadBlock(String input) {
        setStringPreference("headBlock", input);
    }

    /**
     * html sets font-size to 62.5%, so with a 16px browser default 1rem equals 10px. For example,
     * h1's 4.6rem comes to 46px and hr's 3.0rem margin to 30px. The nav rules at the top keep
     * fallback submenus hidden until their parent li is hovered.
     */
    public static String getCSSBlock() {
        return getStringPreference("cssBlock",
            "nav {background:#FFF;float:left;}\n" +
            "nav ul {text-align:center;}\n" +
            "nav ul li {float:left;display:inline;}\n" +
            "nav ul li:hover {background:#E6E6E6;}\n" +
            "nav ul li a {display:block;padding:5px 25px;color:#444;}\n" +
            "nav ul li ul {margin-left:0;padding-left:0;position:absolute;width:300px;background:#DDD;}\n" +
            "nav ul li ul li {width:300px;}\n" +
            "nav ul li ul li a {display:block;padding:5px 10px;color:#444;}\n" +
            "nav ul li ul li:hover a {background:#F7F7F7;}\n" +
            "nav ul li ul.fallback {display:none;}\n" +
            "nav ul li:hover ul.fallback {display:block;}\n" +
            "html {\n" +
            "  box-sizing: border-box;\n" +
            "  font-size: 62.5%;\n" +
            "}\n" +
            "body {\n" +
            "  color: #606c76;\n" +
            "  font-family: 'Roboto', 'Helvetica Neue', 'Helvetica', 'Arial', sans-serif;\n" +
            "  font-size: 1.6em;\n" +
            "  font-weight: 300;\n" +
            "  letter-spacing: .01em;\n" +
            "  line-height: 1.6;\n" +
            "}\n" +
            "hr {\n" +
            "  border: 0;\n" +
            "  border-top: 0.1rem solid #f4f5f6;\n" +
            "  margin: 3.0rem 0;\n" +
            "}\n" +
            "a {\n" +
            "  color: #9b4dca;\n" +
            "  text-decoration: none;\n" +
            "}\n" +
            "a:focus, a:hover {\n" +
            "  color: #606c76;\n" +
            "}\n" +
            "b,\n" +
            "strong {\n" +
            "  font-weight: bold;\n" +
            "}\n" +
            "p {\n" +
            "  margin-top: 0;\n" +
            "}\n" +
            "h1,\n" +
            "h2,\n" +
            "h3,\n" +
            "h4,\n" +
            "h5,\n" +
            "h6 {\n" +
            "  font-weight: 300;\n" +
            "  letter-spacing: -.1rem;\n" +
            "  margin-bottom: 2.0rem;\n" +
            "  margin-top: 0;\n" +
            "}\n" +
            "h1 {\n" +
            "  font-size: 4.6rem;\n" +
            "  line-height: 1.2;\n" +
            "}\n" +
            "h2 {\n" +
            "  font-size: 3.6rem;\n" +
            "  line-height: 1.25;\n" +
            "}\n" +
            "h3 {\n" +
            "  font-size: 2.8rem;\n" +
            "  line-height: 1.3;\n" +
            "}\n" +
            "h4 {\n" +
            "  font-size: 2.2rem;\n" +
            "  letter-spacing: -.08rem;\n" +
            "  line-height: 1.35;\n" +
            "}\n" +
            "h5 {\n" +
            "  font-size: 1.8rem;\n" +
            "  letter-spacing: -.05rem;\n" +
            "  line-height: 1.5;\n" +
            "}\n" +
            "h6 {\n" +
            "  font-size: 1.6rem;\n" +
            "  letter-spacing: 0;\n" +
            "  line-height: 1.4;\n" +
            "}\n" +
            "img {\n" +
            "  max-width: 100%;\n" +
            "}\n" +
            ".clearfix:after {\n" +
            "  clear: both;\n" +
            "  content: ' ';\n" +
            "  display: table;\n" +
            "}\n" +
            ".float-left {\n" +
            "  float: left;\n" +
            "}\n" +
            ".float-right {\n" +
            "  float: right;\n" +
            "}\n");
    }

    /**
     * Null input is ignored. Storing an empty string suppresses the default CSS entirely, because
     * the getter falls back only when the key is missing.
     */
    public static void setCSSBlock(String input) {
        setStringPreference("cssBlock", input);
    }

    /**
     * The default markup is a nav list that starts with a Home item and is followed by four items,
     * each with a nested ul of class "fallback". Every link points to "#" and uses #VARIANT# for
     * both its title attribute and its text.
     */
    public static String getNavigationLinks() {
        return getStringPreference("navigationLinks",
            "<nav>\n" +
            "  <ul>\n" +
            "    <li><a href=\"#\">Home</a></li>\n" +
            "    <li>\n" +
            "      <a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a>\n" +
            "      <ul class=\"fallback\">\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "      </ul>\n" +
            "    </li>\n" +
            "    <li>\n" +
            "      <a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a>\n" +
            "      <ul class=\"fallback\">\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "      </ul>\n" +
            "    </li>\n" +
            "    <li>\n" +
            "      <a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a>\n" +
            "      <ul class=\"fallback\">\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "      </ul>\n" +
            "    </li>\n" +
            "    <li>\n" +
            "      <a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a>\n" +
            "      <ul class=\"fallback\">\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "      </ul>\n" +
            "    </li>\n" +
            "    <li>\n" +
            "      <a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a>\n" +
            "      <ul class=\"fallback\">\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "        <li><a href=\"#\" title=\"#VARIANT#\">#VARIANT#</a></li>\n" +
            "      </ul>\n" +
            "    </li>\n" +
            "  </ul>\n" +
            "</nav>\n");
    }

    /**
     * The stored markup should keep the nav, li and ul.fallback structure if the default CSS and
     * head script are to keep applying to it.
     */
    public static void setNavigationLinks(String input) {
        setStringPreference("navigationLinks", input);
    }

    /**
     * Returns the stored text, or an empty string rather than null when nothing is stored.
     */
    public static String getProxies() {
        return getStringPreference("proxies", "");
    }

    /**
     * Null leaves the previous value in place. To make the getter return its empty default again,
     * the "proxies" entry itself must be absent from the node.
     */
    public static void setProxies(String input) {
        setStringPreference("proxies", input);
    }

}
