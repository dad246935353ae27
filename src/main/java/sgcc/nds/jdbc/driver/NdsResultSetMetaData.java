/*
 * Answers JDBC result set metadata queries for one result. Per-column facts such as name, type,
 * precision, scale, table, schema and nullability come from the NdsField array, using the 1-based
 * column index checked by checkIndex. Boolean attributes such as auto-increment, case sensitivity,
 * searchability, currency, signedness and read-only are fetched from the statement's msgFiller
 * with the statement handle and an attribute code. Without a statement these boolean queries
 * return fixed values instead. Every answer is also passed to log, which writes to the connection
 * only at log level 0.
 */
package sgcc.nds.jdbc.driver;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;

import sgcc.nds.jdbc.dbaccess.DBError;
import sgcc.nds.jdbc.dbaccess.MsgFiller;

public class NdsResultSetMetaData implements ResultSetMetaData {

    NdsStatement stmt = null;
    NdsField[] columnsInfo = null;
    NdsTrace ndsTrace;
    NdsConnection connection;

    /**
     * The concurrency argument is not stored. The connection supplies both the trace object and
     * the logging target.
     */
    public NdsResultSetMetaData(NdsStatement stmt, NdsField[] columnsInfo, int concurrency, NdsConnection con) {
        this.stmt = stmt;
        this.ndsTrace = con.ndsTrace;
        this.connection = con;
        this.columnsInfo = columnsInfo;
    }

    @Override
    public int getColumnCount() throws SQLException {
        // Has no null check on the array, unlike NdsInfo.getColumnCount.
        log(this + ".getColumnCount():" + this.columnsInfo.length);
        return this.columnsInfo.length;
    }

    @Override
    public boolean isAutoIncrement(int column) throws SQLException {
        if (stmt == null) {
            log(this + ".isAutoIncrement(" + column + "):false");
            return false;
        }
        // 20: auto-increment attribute
        boolean attribute = this.stmt.msgFiller.getRsBooleanAttr(this.stmt.handle, MsgFiller.COLUMN_ATTR, 20, column);
        log(this + ".isAutoIncrement(" + column + "):" + attribute);
        return attribute;
    }

    @Override
    public boolean isCaseSensitive(int column) throws SQLException {
        if (stmt == null) {
            log(this + ".isCaseSensitive(" + column + "):false");
            return false;
        }
        // 21 is the case-sensitivity attribute code. Codes 20 through 25 each select one boolean
        // attribute from the server.
        boolean attribute = this.stmt.msgFiller.getRsBooleanAttr(this.stmt.handle, MsgFiller.COLUMN_ATTR, 21, column);
        log(this + ".isCaseSensitive(" + column + "):" + attribute);
        return attribute;
    }

    @Override
    public boolean isSearchable(int column) throws SQLException {
        if (stmt == null) {
            log(this + ".isSearchable(" + column + "):false");
            return true;
        }
        boolean attribute = this.stmt.msgFiller.getRsBooleanAttr(this.stmt.handle, MsgFiller.COLUMN_ATTR, 22, column);
        log(this + ".isSearchable(" + column + "):" + attribute);
        return attribute;
    }

    @Override
    public boolean isCurrency(int column) throws SQLException {
        if (stmt == null) {
            log(this + ".isCurrency(" + column + "):false");
            return false;
        }
        boolean attribute = this.stmt.msgFiller.getRsBooleanAttr(this.stmt.handle, MsgFiller.COLUMN_ATTR, 23, column);
        log(this + ".isCurrency(" + column + "):" + attribute);
        return attribute;
    }

    @Override
    public int isNullable(int column) throws SQLException {
        checkIndex(column);
        // Maps the field's boolean nullability to 1 or 0, so the value 2 is never returned here.
        int nullability = columnsInfo[column - 1].getNullable() ? columnNullable : columnNoNulls;
        log(this + ".isNullable(" + column + "):" + nullability);
        return nullability;
    }

    /**
     * These values match the JDBC constants columnNoNulls, columnNullable and
     * columnNullableUnknown (0, 1, 2). As instance fields, they hide the interface constants
     * inside this class.
     */
    int columnNoNulls = 0;
    int columnNullable = 1;
    int columnNullableUnknown = 2;

    @Override
    public boolean isSigned(int column) throws SQLException {
        if (stmt == null) {
            log(this + ".isSigned(" + column + "):false");
            return false;
        }
        boolean attribute = this.stmt.msgFiller.getRsBooleanAttr(this.stmt.handle, MsgFiller.COLUMN_ATTR, 24, column);
        log(this + ".isSigned(" + column + "):" + attribute);
        return attribute;
    }

    @Override
    public int getColumnDisplaySize(int column) throws SQLException {
        checkIndex(column);
        String typeName = columnsInfo[column - 1].getTypeName();
        // This value is overwritten in every branch below. Only the final else branch falls back
        // to precision.
        int result = columnsInfo[column - 1].getPrecision();
        // Type names are matched without regard to case and give fixed sizes. For example, a
        // "varchar2" column with precision 10 reports 2000, while an unlisted type reports its
        // precision.
        if (typeName.equalsIgnoreCase("NUMBER")) {
            result = 39;
        } else if (typeName.equalsIgnoreCase("CHAR")) {
            result = 50;
        } else if (typeName.equalsIgnoreCase("VARCHAR2")) {
            result = 2000;
        } else if (typeName.equalsIgnoreCase("CLOB")) {
            result = 4000;
        } else if (typeName.equalsIgnoreCase("BLOB")) {
            result = 4000;
        } else if (typeName.equalsIgnoreCase("DATE")) {
            result = 7;
        } else if (typeName.equalsIgnoreCase("TIMESTAMP")) {
            result = 11;
        } else if (typeName.equalsIgnoreCase("BINARY_FLOAT")) {
            result = 4;
        } else if (typeName.equalsIgnoreCase("BINARY_DOUBLE")) {
            result = 8;
        } else {
            result = columnsInfo[column - 1].getPrecision();
        }
        log(this + ".getColumnDisplaySize(" + column + "):" + result);
        return result;
    }

    @Override
    public String getColumnLabel(int column) throws SQLException {
        checkIndex(column);
        String result = columnsInfo[column - 1].getName();
        log(this + ".getColumnLabel(" + column + "):" + result);
        return result;
    }

    @Override
    public String getColumnName(int column) throws SQLException {
    	// Column name and label are the same field name. Because of the delegation, one call
    	// writes two log lines.
    	String result = getColumnLabel(column);
        log(this + ".getColumnName(" + column + "):" + result);
        return result;
    }

    @Override
    public String getSchemaName(int column) throws SQLException {
        checkIndex(column);
        String schema = columnsInfo[column - 1].getSchema();
        // A missing schema is reported as an empty string rather than null. getCatalogName does
        // the same, but getTableName returns whatever the field holds.
        if (schema == null) {
            schema = "";
        }
        log(this + ".getSchemaName(" + column + "):" + schema);
        return schema;
    }

    @Override
    public int getPrecision(int column) throws SQLException {
        checkIndex(column);
        // The raw precision is converted according to the column's JDBC type by
        // NdsType.CPrecToJdbcPrec.
        int precision = NdsType.CPrecToJdbcPrec(columnsInfo[column - 1].getJdbcSqlType(), columnsInfo[column - 1].getPrecision());
        log(this + ".getPrecision(" + column + ":)" + precision);
        return precision;
    }

    @Override
    public int getScale(int column) throws SQLException {
        checkIndex(column);
        int scale = columnsInfo[column - 1].getScale();
        log(this + ".getScale(" + column + "):" + scale);
        return scale;
    }

    @Override
    public String getTableName(int column) throws SQLException {
        checkIndex(column);
        String table = columnsInfo[column - 1].getTable();
        log(this + ".getTableName(" + column + "):" + table);
        return table;
    }

    @Override
    public String getCatalogName(int column) throws SQLException {
        checkIndex(column);
        String catalog = columnsInfo[column - 1].getCatalog();
        if (catalog == null) {
            catalog = "";
        }
        log(this + ".getCatalobName(" + column + "):" + catalog);
        return catalog;
    }

    @Override
    public int getColumnType(int column) throws SQLException {
        checkIndex(column);
        int sqlType = columnsInfo[column - 1].getJdbcSqlType();
        log(this + ".getColumnType(" + column + "):" + sqlType);
        return sqlType;
    }

    @Override
    public String getColumnTypeName(int column) throws SQLException {
        checkIndex(column);
        // The name is returned in upper case. A name equal to "unknown", in any case, is rejected
        // with an SQLException.
        String typeName = columnsInfo[column - 1].getTypeName().toUpperCase();
        if (typeName.equalsIgnoreCase("unknown")) {
            throw new SQLException("The type of the column is an unkown data type.");
        }
        log(this + ".getColumnTypeName(" + column + "):" + typeName);
        return typeName;
    }

    @Override
    public boolean isReadOnly(int column) throws SQLException {
        if (stmt == null) {
            log(this + ".isReadOnly(" + column + "):true");
            return true;
        }
        boolean attribute = this.stmt.msgFiller.getRsBooleanAttr(this.stmt.handle, MsgFiller.COLUMN_ATTR, 25, column);
        log(this + ".isReadOnly(" + column + "):" + attribute);
        return attribute;
    }

    @Override
    public boolean isWritable(int column) throws SQLException {
        log(this + ".isWritable(" + column + "):" + !(isReadOnly(column)));
        // Derived by negating isReadOnly. Since isReadOnly is also called for the log line, the
        // attribute is fetched twice per call.
        return !(isReadOnly(column));
    }

    @Override
    public boolean isDefinitelyWritable(int column) throws SQLException {
        log(this + ".isDefinitelyWritable(" + column + "):false");
        // Always false, whatever the column.
        return false;
    }

    @Override
    public String getColumnClassName(int column) throws SQLException {
        checkIndex(column);
        int sqlType = columnsInfo[column - 1].getJdbcSqlType();
        // The Java class name is looked up from the JDBC type code by NdsType.getClassName.
        String className = NdsType.getClassName(sqlType);
        log(this + ".getColumnClassName(" + column + "):" + className);
        return className;
    }

    /**
     * Valid indexes run from 1 to the column count. With 3 columns, 0 and 4 are passed to
     * DBError.throwSQLException with error code 6032. The check goes through getColumnCount, so it
     * also writes a log line.
     */
    void checkIndex(int column) throws SQLException {
        if (column < 1 || column > getColumnCount()) {
            DBError.throwSQLException(6032);
        }
    }

    private void log(String info) {
        // Logging happens only when the connection's log level is exactly 0.
        if (connection.logLevel == 0) {
            connection.log(info);
        }
    }

	@Override
	public <T> T unwrap(Class<T> iface) throws SQLException {
		// Always returns null, whatever interface is requested. isWrapperFor below always answers
		// false.
		return null;
	}

	@Override
	public boolean isWrapperFor(Class<?> iface) throws SQLException {
		return false;
	}

}
