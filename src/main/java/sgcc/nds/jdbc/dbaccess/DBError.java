/*
 * Maps the driver's vendor codes 6032 to 6034 to messages and SQLStates, and throws them as
 * SQLException.
 */
package sgcc.nds.jdbc.dbaccess;

import java.sql.SQLException;

/**
 * The driver's own errors: each vendor code with its message and SQLState.
 */
public class DBError {

    public static String getMessage(int code) {
        switch (code) {
        case 6032:
            return "Column index out of range";
        case 6033:
            return "Invalid column name";
        case 6034:
            return "No current row";
        default:
            return "Unknown driver error";
        }
    }

    public static void throwSQLException(int code) throws SQLException {
        // Code 6033 gives 42S22 and 6034 gives 24000; 6032 and any other code fall through to
        // 07009.
        String state = code == 6033 ? "42S22" : code == 6034 ? "24000" : "07009";
        throw new SQLException(getMessage(code), state, code);
    }
}
