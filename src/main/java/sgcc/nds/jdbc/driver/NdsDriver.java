/*
 * Turns a jdbc:nds URL and the user and password properties into an NdsConnection. Loading the
 * class registers one instance with DriverManager. connect checks the prefix through acceptsURL
 * and parses the rest of the URL as a URI. It then reads appname and logLevel from the query,
 * checks the host, port and database path, and passes them all to the connection.
 */
package sgcc.nds.jdbc.driver;

import java.net.URI;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * The driver for jdbc:nds://host:port/database?appname=NAME[&amp;logLevel=N]; it registers itself
 * with DriverManager when the class is loaded.
 */
public class NdsDriver implements Driver {
    /**
     * Both acceptsURL and the error text in connect build on this prefix, and the match is
     * case-sensitive.
     */
    public static final String URL_PREFIX = "jdbc:nds://";

    static {
        try {
            // If registration fails, class initialization fails too, so the class is never usable
            // unregistered.
            DriverManager.registerDriver(new NdsDriver());
        } catch (SQLException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    @Override
    public Connection connect(String url, Properties info) throws SQLException {
        if (!acceptsURL(url)) {
            // Returning null instead of throwing lets DriverManager go on to the next registered
            // driver.
            return null;
        }
        URI uri;
        try {
            uri = new URI(url.substring("jdbc:".length()));
        } catch (Exception e) {
            throw new SQLException("Malformed URL " + url, "08001", e);
        }
        String appname = null;
        // The log level is 1 unless the URL sets it.
        int logLevel = 1;
        if (uri.getQuery() != null) {
            // Keys match case-insensitively, and a later duplicate overrides an earlier one.
            // "appname" without "=" gives an empty name, while a bare "logLevel" is skipped.
            for (String pair : uri.getQuery().split("&")) {
                String[] item = pair.split("=", 2);
                if (item[0].equalsIgnoreCase("appname")) {
                    appname = item.length > 1 ? item[1] : "";
                } else if (item[0].equalsIgnoreCase("logLevel") && item.length > 1) {
                    logLevel = Integer.parseInt(item[1]);
                }
            }
        }
        // URI.getPort is -1 when no port is given, which fails here. The path must have at least
        // one character after the slash: "/sales" gives database "sales", and "/" is rejected.
        if (uri.getHost() == null || uri.getPort() < 0 || uri.getPath() == null || uri.getPath().length() < 2) {
            throw new SQLException("Malformed URL " + url + ", expected " + URL_PREFIX + "host:port/database?appname=NAME", "08001");
        }
        // appname stays null if the query never named it, and user and password are null if info
        // lacks them.
        return new NdsConnection(uri.getHost(), uri.getPort(), uri.getPath().substring(1), appname,
                info.getProperty("user"), info.getProperty("password"), logLevel);
    }

    @Override
    public boolean acceptsURL(String url) throws SQLException {
        return url != null && url.startsWith(URL_PREFIX);
    }

    @Override
    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) throws SQLException {
        return new DriverPropertyInfo[0];
    }

    @Override
    public int getMajorVersion() {
        return 1;
    }

    @Override
    public int getMinorVersion() {
        return 0;
    }

    @Override
    public boolean jdbcCompliant() {
        return false;
    }

    @Override
    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException();
    }
}
