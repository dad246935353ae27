package sgcc.nds.jdbc.dbaccess;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

import sgcc.nds.jdbc.driver.NdsField;
import sgcc.nds.jdbc.driver.NdsInfo;

/**
 * The connection's channel to the NDS server. Each request is one serialized Object[] whose
 * first item is the request code; each reply one Object[] whose first item is OK, followed by
 * the values, or ERROR, followed by message, SQLState and vendor code. Synchronized, as threads
 * share one connection.
 */
public class MsgFiller {
    public static final int LOGIN = 1;
    public static final int PREPARE = 2;
    public static final int PREPARE_CALL = 3;
    public static final int EXECUTE = 4;
    public static final int GET_OUT = 5;
    public static final int CLOSE_STATEMENT = 6;
    public static final int AUTOCOMMIT = 7;
    public static final int COMMIT = 8;
    public static final int ROLLBACK = 9;
    public static final int SAVEPOINT = 10;
    public static final int ROLLBACK_SAVEPOINT = 11;
    public static final int RELEASE_SAVEPOINT = 12;
    public static final int ISOLATION = 13;
    public static final int METADATA = 14;
    public static final int COLUMN_ATTR = 15;
    public static final int CLOSE = 16;

    public static final Integer OK = 0;
    public static final Integer ERROR = 1;

    private final Socket socket;
    private final ObjectOutputStream out;
    private final ObjectInputStream in;

    public MsgFiller(String host, int port) throws SQLException {
        try {
            socket = new Socket(host, port);
            out = new ObjectOutputStream(new BufferedOutputStream(socket.getOutputStream()));
            // ObjectInputStream's constructor blocks until it reads the peer's stream header, so
            // our header is flushed first. Otherwise both ends could wait on each other while
            // opening.
            out.flush();
            in = new ObjectInputStream(socket.getInputStream());
        } catch (IOException e) {
            // A login-time connection failure gets SQLState 08001; a failure during a later
            // request gets 08006.
            throw new SQLException("Cannot reach the NDS server at " + host + ":" + port + ": " + e.getMessage(), "08001", e);
        }
    }

    /**
     * Sends one request and reads its reply; an error reply becomes an SQLException.
     */
    public synchronized Object[] request(Object... request) throws SQLException {
        // The whole write and read run under the lock, so each thread reads the reply to its own
        // request. Without it, two threads sharing the connection could interleave writes and take
        // each other's replies.
        Object[] reply;
        try {
            out.writeObject(request);
            out.flush();
            // Clears the stream's record of objects already written. A later request then sends
            // its maps and arrays in full, not as references to earlier copies, and that record
            // does not grow across requests.
            out.reset();
            reply = (Object[]) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new SQLException("NDS server connection failed: " + e.getMessage(), "08006", e);
        }
        // equals, not ==, because the reply's first item arrives as a freshly deserialized
        // Integer.
        if (ERROR.equals(reply[0])) {
            // Error layout: reply[1] message, reply[2] SQLState, reply[3] vendor code.
            throw new SQLException((String) reply[1], (String) reply[2], (Integer) reply[3]);
        }
        return reply;
    }

    /**
     * Executes the statement and fills info from the reply: OK, has result set, update count,
     * columns, rows, generated-key columns, generated-key rows.
     */
    public Object[] execute(NdsInfo info, int handle, Map<Integer, Object> values, Map<Object, Integer> outs,
            int timeout, Object keys) throws SQLException {
        // Reply items 4 to 6 (rows, generated-key columns, generated-key rows) are not read here;
        // the caller takes them from the returned array.
        Object[] reply = request(EXECUTE, handle, values, outs, timeout, keys);
        info.setHasResultSet((Boolean) reply[1]);
        // The update count is sent as a Long, so the cast must match what the server writes.
        info.setRowCount((Long) reply[2]);
        info.setColumnsInfo(fields((Object[]) reply[3]));
        return reply;
    }

    public boolean getRsBooleanAttr(int handle, int request, int attr, int column) throws SQLException {
        // Unlike other requests, the caller supplies the request code; it goes first, then handle,
        // attribute and column.
        return (Boolean) request(request, handle, attr, column)[1];
    }

    /**
     * The columns of a reply, each sent as name, type name, JDBC type, precision, scale,
     * nullable, schema, table and catalog.
     */
    public static NdsField[] fields(Object[] columns) {
        // A reply without columns gives null, not an empty array, so callers must check for null.
        if (columns == null) {
            return null;
        }
        NdsField[] fields = new NdsField[columns.length];
        for (int i = 0; i < columns.length; i++) {
            fields[i] = new NdsField((Object[]) columns[i]);
        }
        return fields;
    }

    @SuppressWarnings("unchecked")
    public static List<Object[]> rows(Object rows) {
        // Unchecked: the list's elements are only cast when a row is read.
        return (List<Object[]>) rows;
    }

    public void close() {
        try {
            // Closing the socket also closes both object streams.
            socket.close();
        } catch (IOException e) {
            // the connection is given up either way
        }
    }
}
