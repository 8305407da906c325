/*
 * Holds one proxy entry as four strings: host, port, login and password, each null until set.
 */
package belmevia.model;

public class ProxyRecord {

    private String host = null;
    private String port = null;
    private String login = null;
    private String password = null;

    public String getHost() {
        return host;
    }

    public String getPort() {
        return port;
    }

    public String getLogin() {
        return login;
    }

    public String getPassword() {
        return password;
    }

    public void setHost(String input) {
        this.host = input;
    }

    public void setPort(String input) {
        this.port = input;
    }

    public void setLogin(String input) {
        this.login = input;
    }

    public void setPassword(String input) {
        this.password = input;
    }

    @Override
    public String toString() {
        // Null parts print as "null"; for example, host h with port 8080 and no credentials gives
        // "h:8080 null null".
        return host + ":" + port + " " + login + " " + password;
    }
}
