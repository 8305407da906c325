/*
 * Mutable holder for one overview report. It carries a table, stored as a list of header names
 * plus rows that each map strings to strings, and a set of string-valued metadata: version, user
 * agent, date, search terms, result counts, keywords, and Spearman and Pearson critical values,
 * both overall and by page. The two lists start empty, while every metadata field starts null
 * until its setter is called. Getters hand out the stored references and setters store the given
 * ones, so a caller that changes a returned list changes this object.
 */
package belmevia.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OverviewData {
    /**
     * Returns the live list, not a copy; it is empty, not null, unless setData was given null.
     */
    public List<Map<String, String>> getData() {
        return data;
    }

    /**
     * Replaces the list reference; null is accepted and is then returned by getData.
     */
    public void setData(List<Map<String, String>> data) {
        this.data = data;
    }

    /**
     * Rows of the table, each a string-to-string map; nothing here ties its keys to headers.
     */
    private List<Map<String, String>> data = new ArrayList<Map<String, String>>();

    public List<String> getHeaders() {
        return headers;
    }

    public void setHeaders(List<String> headers) {
        this.headers = headers;
    }

    /**
     * Column names, starting empty; the list is kept apart from data and not checked against it.
     */
    private List<String> headers = new ArrayList<String>();

    /**
     * All metadata is held as text, with no parsing or validation, so numeric values must be
     * converted by whoever reads them.
     */
    private String version = null;
    private String userAgent = null;
    private String date = null;
    private String searchTerms = null;
    private String resultsOnPage = null;
    private String estimatedResults = null;
    private String keywords = null;
    /**
     * Critical values are stored as strings exactly as set; this class does no statistics.
     */
    private String spearmansCritValue = null;
    private String pearsonsCritValue = null;
    private String spearmansByPageCritValue = null;
    private String pearsonsByPageCritValue = null;

    public String getVersion() {
        return version;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getDate() {
        return date;
    }

    public String getSearchTerms() {
        return searchTerms;
    }

    public String getResultsOnPage() {
        return resultsOnPage;
    }

    public String getEstimatedResults() {
        return estimatedResults;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getSpearmansCritValue() {
        return spearmansCritValue;
    }

    public String getPearsonsCritValue() {
        return pearsonsCritValue;
    }

    public String getSpearmansByPageCritValue() {
        return spearmansByPageCritValue;
    }

    public String getPearsonsByPageCritValue() {
        return pearsonsByPageCritValue;
    }

    public void setVersion(String input) {
        this.version = input;
    }

    public void setUserAgent(String input) {
        this.userAgent = input;
    }

    public void setDate(String input) {
        this.date = input;
    }

    public void setSearchTerms(String input) {
        this.searchTerms = input;
    }

    public void setResultsOnPage(String input) {
        this.resultsOnPage = input;
    }

    public void setEstimatedResults(String input) {
        this.estimatedResults = input;
    }

    public void setKeywords(String input) {
        this.keywords = input;
    }

    public void setSpearmansCritValue(String input) {
        this.spearmansCritValue = input;
    }

    public void setPearsonsCritValue(String input) {
        this.pearsonsCritValue = input;
    }

    public void setSpearmansByPageCritValue(String input) {
        this.spearmansByPageCritValue = input;
    }

    public void setPearsonsByPageCritValue(String input) {
        this.pearsonsByPageCritValue = input;
    }
}
