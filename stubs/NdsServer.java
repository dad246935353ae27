/*
 * Stand-in for the NDS SQL proxy server, for running and testing the driver on one machine: it
 * speaks the driver's protocol (see sgcc.nds.jdbc.dbaccess.MsgFiller) and hands every request on
 * to a MariaDB backend through MariaDB Connector/J. A login opens backendUrl + database with the
 * user's own name and password, so the backend checks the password.
 *
 * NdsServer [port] [backendUrl], defaults 18600 and jdbc:mariadb://127.0.0.1:3306/
 */
import java.io.BufferedOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Savepoint;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import sgcc.nds.jdbc.dbaccess.MsgFiller;

public class NdsServer {

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18600;
        String backendUrl = args.length > 1 ? args[1] : "jdbc:mariadb://127.0.0.1:3306/";
        ServerSocket server = start(port, backendUrl);
        System.out.println("NdsServer listening on 127.0.0.1:" + server.getLocalPort() + ", backend " + backendUrl);
    }

    /**
     * Listens on the loopback address (port 0: any free port) and serves each connection in a
     * thread of its own.
     */
    public static ServerSocket start(int port, String backendUrl) throws IOException {
        ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket socket = server.accept();
                    new Thread(new Session(socket, backendUrl)).start();
                } catch (IOException e) {
                    // the server socket was closed
                }
            }
        });
        acceptor.start();
        return server;
    }

    /**
     * One driver connection and its backend connection.
     */
    static class Session implements Runnable {
        private final Socket socket;
        private final String backendUrl;
        private Connection backend;
        private final Map<Integer, Statement> statements = new HashMap<>();
        private final Map<Integer, ResultSetMetaData> results = new HashMap<>();
        private final Map<Integer, Savepoint> savepoints = new HashMap<>();
        private int lastId = 0;

        Session(Socket socket, String backendUrl) {
            this.socket = socket;
            this.backendUrl = backendUrl;
        }

        @Override
        public void run() {
            try (Socket s = socket) {
                ObjectOutputStream out = new ObjectOutputStream(new BufferedOutputStream(s.getOutputStream()));
                out.flush();
                ObjectInputStream in = new ObjectInputStream(s.getInputStream());
                boolean open = true;
                while (open) {
                    Object[] request = (Object[]) in.readObject();
                    Object[] reply;
                    try {
                        reply = answer(request);
                    } catch (SQLException e) {
                        reply = new Object[] { MsgFiller.ERROR, e.getMessage(), e.getSQLState(), e.getErrorCode() };
                    } catch (RuntimeException e) {
                        reply = new Object[] { MsgFiller.ERROR, String.valueOf(e), "HY000", 0 };
                    }
                    out.writeObject(reply);
                    out.flush();
                    out.reset();
                    open = !request[0].equals(MsgFiller.CLOSE);
                }
            } catch (EOFException | SocketException e) {
                // the driver went away
            } catch (IOException | ClassNotFoundException e) {
                System.err.println("NdsServer: " + e);
            } finally {
                try {
                    if (backend != null) {
                        backend.close();
                    }
                } catch (SQLException e) {
                    // closing anyway
                }
            }
        }

        private Object[] answer(Object[] request) throws SQLException {
            int code = (Integer) request[0];
            if (code != MsgFiller.LOGIN && backend == null) {
                throw new SQLException("Not logged in", "08003");
            }
            switch (code) {
            case MsgFiller.LOGIN:
                backend = DriverManager.getConnection(backendUrl + request[3], (String) request[1], (String) request[2]);
                return ok();
            case MsgFiller.PREPARE:
                statements.put(++lastId, backend.prepareStatement((String) request[1], Statement.RETURN_GENERATED_KEYS));
                return ok(lastId);
            case MsgFiller.PREPARE_CALL:
                statements.put(++lastId, backend.prepareCall((String) request[1]));
                return ok(lastId);
            case MsgFiller.EXECUTE:
                return execute(request);
            case MsgFiller.GET_OUT: {
                CallableStatement call = (CallableStatement) statement(request[1]);
                Object value = request[2] instanceof Integer ? call.getObject((Integer) request[2]) : call.getObject((String) request[2]);
                return ok(plain(value));
            }
            case MsgFiller.CLOSE_STATEMENT:
                results.remove(request[1]);
                statement(request[1]).close();
                statements.remove(request[1]);
                return ok();
            case MsgFiller.AUTOCOMMIT:
                backend.setAutoCommit((Boolean) request[1]);
                return ok();
            case MsgFiller.COMMIT:
                backend.commit();
                return ok();
            case MsgFiller.ROLLBACK:
                backend.rollback();
                return ok();
            case MsgFiller.SAVEPOINT:
                savepoints.put(++lastId, backend.setSavepoint());
                return ok(lastId);
            case MsgFiller.ROLLBACK_SAVEPOINT:
                backend.rollback(savepoint(request[1]));
                return ok();
            case MsgFiller.RELEASE_SAVEPOINT:
                backend.releaseSavepoint(savepoint(request[1]));
                savepoints.remove(request[1]);
                return ok();
            case MsgFiller.ISOLATION:
                return ok(backend.getTransactionIsolation());
            case MsgFiller.METADATA:
                return metadata((String) request[1], (Object[]) request[2]);
            case MsgFiller.COLUMN_ATTR:
                return ok(columnAttribute(request));
            case MsgFiller.CLOSE:
                backend.close();
                return ok();
            default:
                throw new SQLException("Unknown request " + code, "HY000");
            }
        }

        private Statement statement(Object handle) throws SQLException {
            Statement statement = statements.get(handle);
            if (statement == null) {
                throw new SQLException("No statement " + handle, "HY000");
            }
            return statement;
        }

        private Savepoint savepoint(Object id) throws SQLException {
            Savepoint savepoint = savepoints.get(id);
            if (savepoint == null) {
                throw new SQLException("No savepoint " + id, "3B001");
            }
            return savepoint;
        }

        /**
         * handle, bound values, out registrations, query timeout, generated-key columns (or
         * null); answers has result set, update count, columns, rows, key columns, key rows.
         */
        @SuppressWarnings("unchecked")
        private Object[] execute(Object[] request) throws SQLException {
            PreparedStatement statement = (PreparedStatement) statement(request[1]);
            statement.clearParameters();
            for (Map.Entry<Integer, Object> value : ((Map<Integer, Object>) request[2]).entrySet()) {
                statement.setObject(value.getKey(), value.getValue());
            }
            for (Map.Entry<Object, Integer> out : ((Map<Object, Integer>) request[3]).entrySet()) {
                if (out.getKey() instanceof Integer) {
                    ((CallableStatement) statement).registerOutParameter((Integer) out.getKey(), out.getValue());
                } else {
                    ((CallableStatement) statement).registerOutParameter((String) out.getKey(), out.getValue());
                }
            }
            statement.setQueryTimeout((Integer) request[4]);
            boolean hasResultSet = statement.execute();
            Object[] reply = ok(hasResultSet, (long) statement.getUpdateCount(), null, null, null, null);
            if (hasResultSet) {
                ResultSet rs = statement.getResultSet();
                results.put((Integer) request[1], rs.getMetaData());
                reply[3] = columns(rs);
                reply[4] = rows(rs);
            }
            if (request[5] != null) {
                ResultSet keys = statement.getGeneratedKeys();
                reply[5] = columns(keys);
                reply[6] = rows(keys);
            }
            return reply;
        }

        private Object[] metadata(String call, Object[] args) throws SQLException {
            DatabaseMetaData md = backend.getMetaData();
            // a null catalog is the login's database, as the proxy serves that one alone
            String catalog = args[0] == null ? backend.getCatalog() : (String) args[0];
            ResultSet rs;
            switch (call) {
            case "getTables":
                rs = md.getTables(catalog, (String) args[1], (String) args[2], (String[]) args[3]);
                break;
            case "getColumns":
                rs = md.getColumns(catalog, (String) args[1], (String) args[2], (String) args[3]);
                break;
            case "getProcedures":
                rs = md.getProcedures(catalog, (String) args[1], (String) args[2]);
                break;
            default:
                throw new SQLException("Unknown metadata call " + call, "HY000");
            }
            return ok(columns(rs), rows(rs));
        }

        /**
         * handle, attribute, column: 20 auto-increment, 21 case-sensitive, 22 searchable, 23
         * currency, 24 signed, 25 read-only.
         */
        private boolean columnAttribute(Object[] request) throws SQLException {
            ResultSetMetaData md = results.get(request[1]);
            if (md == null) {
                throw new SQLException("No result for statement " + request[1], "HY000");
            }
            int column = (Integer) request[3];
            switch ((Integer) request[2]) {
            case 20:
                return md.isAutoIncrement(column);
            case 21:
                return md.isCaseSensitive(column);
            case 22:
                return md.isSearchable(column);
            case 23:
                return md.isCurrency(column);
            case 24:
                return md.isSigned(column);
            case 25:
                return md.isReadOnly(column);
            default:
                throw new SQLException("Unknown column attribute " + request[2], "HY000");
            }
        }
    }

    static Object[] ok(Object... values) {
        Object[] reply = new Object[values.length + 1];
        reply[0] = MsgFiller.OK;
        System.arraycopy(values, 0, reply, 1, values.length);
        return reply;
    }

    /**
     * name, type name, JDBC type, precision, scale, nullable, schema, table, catalog per column.
     */
    static Object[] columns(ResultSet rs) throws SQLException {
        ResultSetMetaData md = rs.getMetaData();
        Object[] columns = new Object[md.getColumnCount()];
        for (int i = 1; i <= columns.length; i++) {
            columns[i - 1] = new Object[] { md.getColumnLabel(i), md.getColumnTypeName(i), md.getColumnType(i),
                    md.getPrecision(i), md.getScale(i), md.isNullable(i) == ResultSetMetaData.columnNullable,
                    md.getSchemaName(i), md.getTableName(i), md.getCatalogName(i) };
        }
        return columns;
    }

    static ArrayList<Object[]> rows(ResultSet rs) throws SQLException {
        ArrayList<Object[]> rows = new ArrayList<>();
        int count = rs.getMetaData().getColumnCount();
        while (rs.next()) {
            Object[] row = new Object[count];
            for (int i = 0; i < count; i++) {
                row[i] = plain(rs.getObject(i + 1));
            }
            rows.add(row);
        }
        rs.close();
        return rows;
    }

    /**
     * Values go to the driver as plain JDK types: a CLOB as String, a BLOB as byte[].
     */
    static Object plain(Object value) throws SQLException {
        if (value instanceof Blob) {
            return ((Blob) value).getBytes(1, (int) ((Blob) value).length());
        }
        if (value instanceof Clob) {
            return ((Clob) value).getSubString(1, (int) ((Clob) value).length());
        }
        if (value instanceof BigInteger) {
            return new BigDecimal((BigInteger) value);
        }
        if (value instanceof Short || value instanceof Byte) {
            return ((Number) value).intValue();
        }
        return value;
    }
}
