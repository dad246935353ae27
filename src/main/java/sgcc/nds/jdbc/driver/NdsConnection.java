/*
 * Opens one socket session to the NDS server through a MsgFiller and logs in, then turns each
 * transaction, savepoint and isolation call into one request on that channel. Statements, callable
 * statements and metadata objects are built locally with this connection passed in; metadata sends
 * its own requests over the shared msgFiller. autoCommit and closed are tracked on the client, and
 * autoCommit changes only after the server accepts the change. Unsupported methods throw
 * SQLFeatureNotSupportedException, except the client-info setters, which throw
 * SQLClientInfoException.
 */
package sgcc.nds.jdbc.driver;

import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.NClob;
import java.sql.PreparedStatement;
import java.sql.SQLClientInfoException;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Savepoint;
import java.sql.Statement;
import java.sql.Struct;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;

import sgcc.nds.jdbc.dbaccess.MsgFiller;

/**
 * One connection to the NDS server over one socket; every call is done by the server on its
 * backend connection. logLevel 0 traces through ndsTrace; any other level is silent.
 */
public class NdsConnection implements Connection {
    /**
     * One trace sink per connection; log writes to it at any logLevel, while trace writes only at
     * level 0.
     */
    NdsTrace ndsTrace = new NdsTrace();
    /**
     * Only 0 turns trace output on; every other value, negatives included, silences trace calls.
     */
    int logLevel;
    /**
     * Package-visible so that objects built from this connection can send requests over the same
     * socket; MsgFiller.request is synchronized, so requests from several threads go one at a
     * time.
     */
    MsgFiller msgFiller;
    /**
     * Starts true and is read locally by getAutoCommit, without asking the server.
     */
    private boolean autoCommit = true;
    /**
     * Set once by close and never reset, so the server exchange in close happens at most once.
     */
    private boolean closed = false;

    public NdsConnection(String host, int port, String database, String appname, String user, String password,
            int logLevel) throws SQLException {
        this.logLevel = logLevel;
        this.msgFiller = new MsgFiller(host, port);
        // If login fails, the socket the MsgFiller constructor opened is closed before the error
        // is rethrown, so the failed constructor does not leave it open.
        try {
            msgFiller.request(MsgFiller.LOGIN, user, password, database, appname);
        } catch (SQLException e) {
            msgFiller.close();
            throw e;
        }
        // The trace line shows host, port, database and user, but not the password.
        trace(this + ".NdsConnection(" + host + ":" + port + "/" + database + "):" + user);
    }

    void log(String info) {
        ndsTrace.log(info);
    }

    /**
     * Logs only when logLevel is 0.
     */
    void trace(String info) {
        if (logLevel == 0) {
            log(info);
        }
    }

    @Override
    public Statement createStatement() throws SQLException {
        // A null SQL with false gives a plain statement; prepareStatement passes its SQL, and
        // prepareCall is the only caller that passes true.
        Statement stmt = new NdsStatement(this, null, false);
        trace(this + ".createStatement():" + stmt);
        return stmt;
    }

    @Override
    public PreparedStatement prepareStatement(String sql) throws SQLException {
        PreparedStatement stmt = new NdsStatement(this, sql, false);
        trace(this + ".prepareStatement(" + sql + "):" + stmt);
        return stmt;
    }

    @Override
    public CallableStatement prepareCall(String sql) throws SQLException {
        CallableStatement stmt = new NdsStatement(this, sql, true);
        trace(this + ".prepareCall(" + sql + "):" + stmt);
        return stmt;
    }

    @Override
    public void setAutoCommit(boolean autoCommit) throws SQLException {
        // The server is asked first; if it replies with an error, request throws and the local
        // flag keeps its old value.
        msgFiller.request(MsgFiller.AUTOCOMMIT, autoCommit);
        this.autoCommit = autoCommit;
        trace(this + ".setAutoCommit(" + autoCommit + ")");
    }

    @Override
    public boolean getAutoCommit() throws SQLException {
        trace(this + ".getAutoCommit():" + autoCommit);
        return autoCommit;
    }

    @Override
    public void commit() throws SQLException {
        // No local autoCommit check is made; an error reply from the server comes back as an
        // SQLException from request.
        msgFiller.request(MsgFiller.COMMIT);
        trace(this + ".commit()");
    }

    @Override
    public void rollback() throws SQLException {
        msgFiller.request(MsgFiller.ROLLBACK);
        trace(this + ".rollback()");
    }

    @Override
    public Savepoint setSavepoint() throws SQLException {
        // The reply's second item is the server's id; for example, reply {OK, 3} yields an
        // NdsSavepoint with id 3.
        int id = (Integer) msgFiller.request(MsgFiller.SAVEPOINT)[1];
        Savepoint savepoint = new NdsSavepoint(id);
        trace(this + ".setSavepoint():" + id);
        return savepoint;
    }

    @Override
    public void rollback(Savepoint savepoint) throws SQLException {
        // Only the id is sent, so any Savepoint whose getSavepointId returns a server id works
        // here; a null savepoint throws NullPointerException before any request is sent.
        msgFiller.request(MsgFiller.ROLLBACK_SAVEPOINT, savepoint.getSavepointId());
        trace(this + ".rollback(" + savepoint.getSavepointId() + ")");
    }

    @Override
    public void releaseSavepoint(Savepoint savepoint) throws SQLException {
        msgFiller.request(MsgFiller.RELEASE_SAVEPOINT, savepoint.getSavepointId());
        trace(this + ".releaseSavepoint(" + savepoint.getSavepointId() + ")");
    }

    @Override
    public int getTransactionIsolation() throws SQLException {
        // The level is fetched from the server on every call, because setTransactionIsolation
        // throws and nothing is cached.
        int level = (Integer) msgFiller.request(MsgFiller.ISOLATION)[1];
        trace(this + ".getTransactionIsolation():" + level);
        return level;
    }

    @Override
    public DatabaseMetaData getMetaData() throws SQLException {
        // A new metadata object on each call; its lookups travel through this connection's
        // msgFiller.
        DatabaseMetaData metaData = new NdsDatabaseMetaData(this);
        trace(this + ".getMetaData():" + metaData);
        return metaData;
    }

    @Override
    public void close() throws SQLException {
        // closed is set before the CLOSE request, so even a failed request leaves the connection
        // marked closed, and a second close only traces.
        if (!closed) {
            closed = true;
            try {
                // The finally closes the socket even when the CLOSE request throws; that exception
                // still reaches the caller.
                msgFiller.request(MsgFiller.CLOSE);
            } finally {
                msgFiller.close();
            }
        }
        // Runs on every call, repeated closes included.
        trace(this + ".close()");
    }

    @Override
    public boolean isClosed() throws SQLException {
        // Reflects only a local close; a socket the server dropped is not noticed here.
        return closed;
    }

    /**
     * A savepoint the server set; its id names it on the server.
     */
    static class NdsSavepoint implements Savepoint {
        /**
         * The server's id for this savepoint, sent back by rollback and releaseSavepoint.
         */
        private final int id;

        NdsSavepoint(int id) {
            this.id = id;
        }

        @Override
        public int getSavepointId() {
            return id;
        }

        @Override
        public String getSavepointName() throws SQLException {
            // Only unnamed savepoints are made, because setSavepoint(String) throws, so this call
            // always fails.
            throw new SQLException("An unnamed savepoint has no name");
        }
    }

    // Not needed by the programs this driver serves.
    @Override public void setReadOnly(boolean p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean isReadOnly() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    /**
     * isValid throws instead of answering, so callers that check liveness through it get an
     * exception, not false.
     */
    @Override public boolean isValid(int p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void abort(Executor p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public Statement createStatement(int p1, int p2, int p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public Statement createStatement(int p1, int p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public PreparedStatement prepareStatement(String p1, String[] p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public PreparedStatement prepareStatement(String p1, int p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public PreparedStatement prepareStatement(String p1, int p2, int p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public PreparedStatement prepareStatement(String p1, int[] p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public PreparedStatement prepareStatement(String p1, int p2, int p3, int p4) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public CallableStatement prepareCall(String p1, int p2, int p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public CallableStatement prepareCall(String p1, int p2, int p3, int p4) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public String nativeSQL(String p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void setCatalog(String p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public String getCatalog() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    /**
     * Isolation can be read from the server through getTransactionIsolation but not changed.
     */
    @Override public void setTransactionIsolation(int p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public SQLWarning getWarnings() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void clearWarnings() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public Map<String, Class<?>> getTypeMap() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void setTypeMap(Map<String, Class<?>> p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void setHoldability(int p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public int getHoldability() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    /**
     * Named savepoints are refused; only setSavepoint() with no argument creates one.
     */
    @Override public Savepoint setSavepoint(String p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public Clob createClob() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public Blob createBlob() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public NClob createNClob() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public SQLXML createSQLXML() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    /**
     * The client-info setters throw SQLClientInfoException because their interface signature
     * allows no other checked SQLException.
     */
    @Override public void setClientInfo(Properties p1) throws SQLClientInfoException { throw new SQLClientInfoException(); }
    @Override public void setClientInfo(String p1, String p2) throws SQLClientInfoException { throw new SQLClientInfoException(); }
    @Override public Properties getClientInfo() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public String getClientInfo(String p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public Array createArrayOf(String p1, Object[] p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public Struct createStruct(String p1, Object[] p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void setSchema(String p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public String getSchema() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void setNetworkTimeout(Executor p1, int p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public int getNetworkTimeout() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    /**
     * unwrap and isWrapperFor throw, so callers cannot reach NdsConnection through the Wrapper
     * interface.
     */
    @Override public <T> T unwrap(Class<T> p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean isWrapperFor(Class<?> p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
}
