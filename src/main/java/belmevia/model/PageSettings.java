/*
 * Serializable bundle of nine string page settings: image, video and navigation links, spintax,
 * CSS, head, header, footer and stop words. Every field starts null and is stored exactly as set,
 * with no validation or parsing.
 */
package belmevia.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape; adding, removing or
 * retyping fields changes it and prevents reading objects serialized before the change.
 */
public class PageSettings implements Serializable {


    private String imageLinks = null;
    private String videoLinks = null;
    private String spintax = null;
    private String navigationLinks = null;
    private String css = null;
    private String head = null;
    private String stopWords = null;
    private String footer = null;
    private String header = null;

    public String getImageLinks() {
        return imageLinks;
    }

    public String getVideoLinks() {
        return videoLinks;
    }

    public String getSpintax() {
        return spintax;
    }

    public String getNavigationLinks() {
        return navigationLinks;
    }

    public String getCss() {
        return css;
    }

    public String getHead() {
        return head;
    }

    public String getStopWords() {
        return stopWords;
    }

    public String getHeader() {
        return header;
    }

    public String getFooter() {
        return footer;
    }

    public void setImageLinks(String input) {
        this.imageLinks = input;
    }
    public void setVideoLinks(String input) {
        this.videoLinks = input;
    }
    public void setSpintax(String input) {
        this.spintax = input;
    }
    public void setNavigationLinks(String input) {
        this.navigationLinks = input;
    }
    public void setCss(String input) {
        this.css = input;
    }
    public void setHead(String input) {
        this.head = input;
    }
    public void setStopWords(String input) {
        this.stopWords = input;
    }
    public void setHeader(String input) {
        this.header = input;
    }
    public void setFooter(String input) {
        this.footer = input;
    }

}
