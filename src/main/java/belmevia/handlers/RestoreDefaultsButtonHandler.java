/*
 * Fills eight text areas kept in GlobalContext with built-in starter content when its action
 * fires. The content is a spintax body, image URLs, video references, navigation markup, a
 * stylesheet for that markup, a head script, a page header and a footer. Each setText replaces
 * whatever the user had typed rather than adding to it. The writes run one after another inside a
 * single try block. Only after the last area is written does the handler call
 * ExportSettingsButtonHandler.cacheSettings, so the cached settings are built from the fresh
 * defaults. Any failure goes to LogUtil and is not passed back to the caller.
 */
package belmevia.handlers;

import belmevia.GlobalContext;
import belmevia.util.LogUtil;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;

/**
 * Holds no fields, so one instance can serve any number of controls. The only state it touches is
 * the static text areas in GlobalContext. Those areas must already exist when the handler fires;
 * if one is still null, the first setText on it throws a NullPointerException, which the catch
 * below logs.
 */
public class RestoreDefaultsButtonHandler implements EventHandler<ActionEvent> {
    
    /**
     * The event itself is never read, so the result is the same whichever control raised it.
     * Because every area is overwritten and nothing is appended, running the handler twice in a
     * row leaves the same text as running it once.
     */
    @Override public void handle(ActionEvent e) {
        // Logged before the try block, so the click is recorded even when a later step fails.
        LogUtil.info("restore defaults button");
 
        // One try wraps all eight writes and the cache call, not one try per area. A new area
        // added to the reset must have its setText placed before cacheSettings, or its default
        // will be missing from the cached settings.
        try {
                    
            GlobalContext.spintaxTextArea.setText(
                    "{What|Where} are {some of the|the} best {places|locations|websites} about #VARIANT# to "
                             	+ "{find|get|buy|evaluate|learn about} #VARIANT#? \n"
                            + "Should #VARIANT# be {easy|common|hard|rare|uncommon} to {find|get|buy|evaluate|learn about} "
                            	+ "{or|and} are {we|people|critics|shoppers|consumers} expecting too {much|little}?\n"
                            + "{When it comes to|Regarding|For} #VARIANT#, #VARIANT#, and #VARIANT# do you "
                            	+ "{know enough|have enough information|feel good} about #VARIANT# to {make the right choice|act quickly|be decisive}?\n"
                            + "{To properly|To correctly|To} {choose|select|pick} a #KEYWORD# {we|you|people|shoppers} "
                            	+ "{need to|must|should} {consider|weigh|account for} #VARIANT#, #VARIANT#, and #VARIANT# "
                            	+ "{before making a decision|when they decide|when choosing}. \n"
                            + "{Never overlook|Do not forget|Consider|Always consider} #VARIANT#, #VARIANT#, and "
                            	+ "#VARIANT# when {choosing|selecting|picking|deciding on} a #VARIANT#.\n"
                            + "There are {way too many|too many|so many} #VARIANT# on the {internet|web|net} "
                            	+ "{today|now|recently} that think #VARIANT# is enough.\n"
                            + "They say, if I do #VARIANT#, #VARIANT# will work.\n"
                            + "If only #VARIANT# were that easy.\n"
                            + "If you\u2019re serious about #VARIANT#, you {need to be|must be|want to be} very "
                            	+ "{systematic|careful|strategic} with how you do #VARIANT#.\n"
                            + "{Otherwise|Or|Or else} you\u2019re taking the #VARIANT# and throwing a bunch of "
                            	+ "#VARIANT# against a wall and hoping {something|it} sticks.\n"
                            + "Well {today|now} {I\u2019m|I am} going to {show you|demonstrate how} #VARIANT# that "
                            	+ "gets {high quality|quality} #VARIANT# from every #VARIANT# that you {publish|do}.\n"
                            + "{We|You|I|They} remember when {we|you|I|they} first tried to learn #VARIANT# a few "
                            	+ "{years|months|weeks|days} ago.\n"
                            + "#VARIANT# {was|is|can be} really {frustrating|difficult|tricky}.\n"
                            + "And #VARIANT# after #VARIANT# that {didn\u2019t|did not} work.\n"
                            + "{I\u2019m|I am} not {showing|telling} you #VARIANT# to {brag|boast|show off}.\n"
                            + "{It\u2019s|It is} to {show you|show|demonstrate} {what\u2019s|what is|what might be} "
                            	+ "possible when {you|we|I} learn #VARIANT# from #VARIANT#.\n"
                            + "{Speaking of|Regarding} #VARIANT#, {that\u2019s|that is} what #VARIANT# is {all about|for}.\n"
                            + "{It\u2019s|It is} a {set|collection|group} of #VARIANT# resources to {help you master|assist with} "
                            	+ "#VARIANT# {in record time|quickly}.\n"
                            + "This {chapter|section|article} is {about|all about} #VARIANT# and #VARIANT#.\n"
                            + "{So if|If} {you\u2019re|you are} {new to|a beginner with} #VARIANT#, the #VARIANT# "
                            	+ "{resources|information} below {are|is} a must-read.\n"
                            + "#VARIANT# will help {you|us|them} get #VARIANT# down before {we|you|they} {dive|progress further|start} into #VARIANT# later.\n"
                            + "#VARIANT# is {huge|popular|common} {right now|now|recently}.\n"
                            + "And #VARIANT# is {only getting|getting} {bigger|more popular}.\n"
                            + "How do {they|we|you} {optimize|tune} #VARIANT# for #VARIANT#?\n"
                            + "{Interestingly|Well}, #VARIANT# is {exactly what|what} {you\u2019re|you are} {going to learn|learning}.\n"
                            + "\n");
            
            
            // Twelve image URLs, one per line. There is no newline after the last one, so the text
            // ends on a URL and not on an empty line. The footer below loads its star images from
            // the same host.
            GlobalContext.imagesTextArea.setText(
                    "https://media.example/img/image01.png\n" +
                    "https://media.example/img/image02.png\n" +
                    "https://media.example/img/image03.png\n" +
                    "https://media.example/img/image04.png\n" +
                    "https://media.example/img/image05.png\n" +
                    "https://media.example/img/image06.png\n" +
                    "https://media.example/img/image07.png\n" +
                    "https://media.example/img/image08.png\n" +
                    "https://media.example/img/image09.png\n" +
                    "https://media.example/img/image10.png\n" +
                    "https://media.example/img/image11.png\n" +
                    "https://media.example/img/image12.png"
            );
            
            
            // Ten video references in mixed forms: first a bare id, then a short youtu.be link,
            // watch?v= links and one /embed/ link. Every line ends in the same eleven-character id
            // shape, whether bare or inside a URL, so these defaults exercise each form at once.
            GlobalContext.videosTextArea.setText(
                    "5pH2HpoNk7k\n" +
                    "https://youtu.be/p74HC4x5AUE\n" +
                    "https://www.youtube.com/watch?v=ZSghHC_4LzU\n" +
                    "https://www.youtube.com/embed/uJGDyAN9g-g\n" +
                    "https://www.youtube.com/watch?v=El3IZFGERbM\n" +
                    "https://www.youtube.com/watch?v=6AmRg3p79pM\n" +
                    "https://www.youtube.com/watch?v=421aTJI2Nxc\n" +
                    "https://www.youtube.com/watch?v=JzaimchdNpM\n" +
                    "https://www.youtube.com/watch?v=Rk4qgQdp2UA\n" +
                    "https://www.youtube.com/watch?v=o4hH4ZQ_19k"
            );
            
            
            // Navigation markup with a Home link and four top-level items. Each item is followed
            // by a ul with class fallback that holds its dropdown links. Every title and link text
            // is a #VARIANT# placeholder, and every href is #. The class fallback ties this markup
            // to the stylesheet and the head script set below. If the class is renamed here alone,
            // the stylesheet stops hiding the lists whenever the script does not run.
            GlobalContext.navigationTextArea.setText(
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
                    "</nav>\n"
            );
            
          
            // Stylesheet for the navigation and the page text. The first eleven rules lay out the
            // menu: top items float left, nested lists are positioned absolutely at 300px wide,
            // and ul.fallback has display:none until its parent li is hovered, which gives a
            // working dropdown with CSS alone. The remaining rules set the base typography. With
            // html font-size at 62.5% of the usual 16px browser default, 1rem is 10px. For
            // example, h1 at 4.6rem renders at 46px, and body text at 1.6em renders at 16px.
            GlobalContext.cssTextArea.setText(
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
                    "}\n"
            );
            
            
            // Head script that loads jQuery from a CDN. On document ready it hides every nested
            // list under nav li and removes the fallback class, so the CSS hover rule no longer
            // matches and the script alone shows the lists. On hover a list slides down over 100
            // ms, and on leave it slides up over 100 ms. stop() ends any running animation first,
            // so quick mouse moves do not build up a queue of slides. Without the script, the CSS
            // rule still opens the menus.
            GlobalContext.headTextArea.setText(
                    "<script src=\"https://ajax.googleapis.com/ajax/libs/jquery/3.3.1/jquery.min.js\"></script>\n" +
                    "<script>\n" +
                    "$(function () {\n" +
                    "$('nav li ul').hide().removeClass('fallback');\n" +
                    "$('nav li').hover(\n" +
                    "  function () {\n" +
                    "    $('ul', this).stop().slideDown(100);\n" +
                    "  },\n" +
                    "  function () {\n" +
                    "    $('ul', this).stop().slideUp(100);\n" +
                    "  }\n" +
                    ");\n" +
                    "});\n" +
                    "</script>\n"
            );
            
            
            // Header markup with placeholder banner text and a horizontal rule. Unlike the other
            // markup templates, it contains no #VARIANT# or #KEYWORD# token, so it comes out the
            // same wherever it is used.
            GlobalContext.headerTextArea.setText(
                    "<div style=\"width:100%\">\n" +
                    "<div>Brand banner here...\n" +
                    "<hr>\n" +
                    "</div>"
            );
            
        
            // Footer markup with a review summary box that uses schema.org microdata (Review,
            // Person, Rating), followed by a rule and links to #contactus, #privacy and #terms.
            // The reviewed item is #KEYWORD#, the only placeholder in the footer. The rating value
            // 5 matches the five star images, so changing one without the other makes the shown
            // stars disagree with the marked-up rating. Inline styles give the box its colours and
            // borders, so it does not depend on the stylesheet above.
            GlobalContext.footerTextArea.setText(
                    "<br><br>\n" +
                    "<div id=\"snippet-box\" class=\"snippet-type-1\" style=\"background:#F5F5F5; color:#333333; border:1px solid #ACACAC;\">\n" +
                    "\t<div class=\"snippet-title\" style=\"background:#E4E4E4; color:#333333; border-bottom:1px solid #ACACAC;\">Summary</div>\n" +
                    "\t<div class=\"snippet-markup\" itemscope itemtype=\"http://schema.org/Review\">\n" +
                    "\t\t<span itemprop=\"author\" itemscope itemtype=\"http://schema.org/Person\">\n" +
                    "\t\t\t<div class='snippet-label'>Reviewer</div> \n" +
                    "\t\t\t<div class='snippet-data'><span itemprop='name'>John Smith</span></div>\n" +
                    "\t\t</span>\n" +
                    "\t\t<div class='snippet-label'>Review Date</div>\n" +
                    "\t\t<div class='snippet-data'><time itemprop='datePublished' datetime='2016-04-06T13:31:33+00:00'>2016-04-06</time></div>\n" +
                    "\t\t<div class='snippet-label'>Reviewed Item</div>\n" +
                    "\t\t<div class='snippet-data'><span itemprop='itemReviewed'>#KEYWORD#</span></div>\n" +
                    "\t\t<div class='snippet-label'>Author Rating</div>\n" +
                    "\t\t<div class='snippet-data'>\n" +
                    "\t\t\t<span itemprop='reviewRating' itemscope itemtype='http://schema.org/Rating'>\n" +
                    "\t\t\t\t<span class='rating-value' itemprop='ratingValue'>5</span>\n" +
                    "\t\t\t</span>\n" +
                    "\t\t\t<span class='star-img'>\n" +
                    "\t\t\t\t<img src=\"https://media.example/img/1star.png\" alt=\"1star\">\n" +
                    "\t\t\t\t<img src=\"https://media.example/img/1star.png\" alt=\"1star\">\n" +
                    "\t\t\t\t<img src=\"https://media.example/img/1star.png\" alt=\"1star\">\n" +
                    "\t\t\t\t<img src=\"https://media.example/img/1star.png\" alt=\"1star\">\n" +
                    "\t\t\t\t<img src=\"https://media.example/img/1star.png\" alt=\"1star\">\n" +
                    "\t\t\t</span>\n" +
                    "\t\t</div>\n" +
                    "\t</div>\n" +
                    "</div>\n" +
                    "<div style=\"width:100%\">\n" +
                    "<hr>\n" +
                    "<div>Copyright 2018, All rights reserved\n" +
                    " - <a href=\"#contactus\">Contact Us</a></li>\n" +
                    " - <a href=\"#privacy\">Privacy Policy</a></li>\n" +
                    " - <a href=\"#terms\">Terms of Service</a></li>\n" +
                    "</div>"
            );
            
            // This is called only after every area has been set. If any setText throws before this
            // point, the catch logs it and skips the call. The areas already filled keep their new
            // text, and the rest keep what they had before.
            ExportSettingsButtonHandler.cacheSettings();
        
        }
        catch (Exception ex) {
            // Passes the exception to LogUtil and returns normally. Nothing is rethrown, so the
            // control stays usable, and the failure shows up only in the log.
            LogUtil.error("Restore Defaults Error:", ex);
        }

    }
}
