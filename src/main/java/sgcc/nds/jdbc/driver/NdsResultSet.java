/*
 * Serves rows already held in memory as a forward-only, read-only JDBC result. The row list and
 * the column descriptions are given to the constructor, and next moves a cursor index through the
 * list. Each typed getter goes through value, which checks the column index and the cursor,
 * records wasNull and traces through the connection. The getter then converts the raw object with
 * the static toString, toNumber, toBoolean or toBytes helpers. Getters that take a label resolve
 * it with findColumn first. Everything else throws SQLFeatureNotSupportedException.
 */
package sgcc.nds.jdbc.driver;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import javax.sql.rowset.serial.SerialBlob;

import sgcc.nds.jdbc.dbaccess.DBError;

/**
 * The rows and column descriptions of one result as the server sent them. stmt is null for the
 * results of metadata calls and generated keys.
 */
public class NdsResultSet implements ResultSet {
    /**
     * getStatement returns this field as it is, so it answers null for those results, and
     * getMetaData passes it on unchanged.
     */
    NdsStatement stmt;
    /**
     * Every trace call goes through this reference, so next, close, wasNull, getMetaData and every
     * getter dereference it.
     */
    NdsConnection connection;
    /**
     * Column i of a row lies at index i-1 both here and in each row array; findColumn and value
     * depend on that shared order.
     */
    NdsField[] columnsInfo;
    /**
     * Held by reference as given; nothing here adds, removes or replaces rows.
     */
    private final List<Object[]> rows;
    /**
     * The cursor is -1 before the first next and rows.size() once the rows are used up; in between
     * it indexes the current row.
     */
    private int row = -1;
    /**
     * Set on every read through value, so it describes only the most recent getter call.
     */
    private boolean wasNull = false;
    /**
     * Only close sets this flag and only isClosed reads it.
     */
    private boolean closed = false;

    /**
     * The list is kept, not copied, so the caller must not change it while this object is in use.
     */
    NdsResultSet(NdsStatement stmt, NdsConnection connection, NdsField[] columnsInfo, List<Object[]> rows) {
        this.stmt = stmt;
        this.connection = connection;
        this.columnsInfo = columnsInfo;
        this.rows = rows;
    }

    /**
     * Every message starts with this object's toString, so trace lines from several result sets
     * can be told apart.
     */
    private void log(String info) {
        connection.trace(info);
    }

    @Override
    public boolean next() throws SQLException {
        // The guard stops the cursor at rows.size(), so calls after the end keep returning false.
        // With 2 rows, row goes from -1 to 0 (true), to 1 (true), then to 2 (false), and stays at
        // 2 on later calls.
        if (row < rows.size()) {
            row++;
        }
        boolean result = row < rows.size();
        log(this + ".next():" + result);
        return result;
    }

    @Override
    public void close() throws SQLException {
        // Only sets the flag; the rows stay held and the connection is not told.
        closed = true;
        log(this + ".close()");
    }

    @Override
    public boolean isClosed() throws SQLException {
        return closed;
    }

    @Override
    public boolean wasNull() throws SQLException {
        log(this + ".wasNull():" + wasNull);
        return wasNull;
    }

    @Override
    public ResultSetMetaData getMetaData() throws SQLException {
        // Builds a new metadata object on each call over the same column array, always with
        // read-only concurrency; stmt may be null here.
        ResultSetMetaData metaData = new NdsResultSetMetaData(stmt, columnsInfo, CONCUR_READ_ONLY, connection);
        log(this + ".getMetaData():" + metaData);
        return metaData;
    }

    @Override
    public Statement getStatement() throws SQLException {
        return stmt;
    }

    @Override
    public int findColumn(String columnLabel) throws SQLException {
        // Compares names case-insensitively in column order, so the first match wins when names
        // repeat. Its 0-based position i becomes JDBC's 1-based index i+1; a match at i=2 returns
        // 3.
        for (int i = 0; i < columnsInfo.length; i++) {
            if (columnsInfo[i].getName().equalsIgnoreCase(columnLabel)) {
                return i + 1;
            }
        }
        // The loop ran out without a match, so error 6033 is raised through DBError.
        DBError.throwSQLException(6033);
        return 0;
    }

    /**
     * The value of a column of the current row.
     */
    private Object value(int columnIndex) throws SQLException {
        // The column is checked before the cursor, so a bad index raises 6032 even when there is
        // no current row.
        if (columnIndex < 1 || columnIndex > columnsInfo.length) {
            DBError.throwSQLException(6032);
        }
        // This catches both a read before the first next and a read after next has returned false;
        // in either case 6034 is raised.
        if (row < 0 || row >= rows.size()) {
            DBError.throwSQLException(6034);
        }
        Object value = rows.get(row)[columnIndex - 1];
        // Updated before returning, so wasNull follows every getter, getObject included, and a
        // conversion error afterwards does not reset it.
        wasNull = value == null;
        log(this + ".get(" + columnIndex + "):" + value);
        return value;
    }

    /**
     * Byte arrays are decoded as UTF-8 text and any other value uses its own toString; null stays
     * null.
     */
    static String toString(Object value) {
        if (value instanceof byte[]) {
            return new String((byte[]) value, StandardCharsets.UTF_8);
        }
        return value == null ? null : value.toString();
    }

    /**
     * Null is 0 and a boolean 1 or 0, as JDBC's numeric getters answer.
     */
    static Number toNumber(Object value) throws SQLException {
        // A SQL NULL read through getInt or getDouble gives 0, and wasNull then reports true.
        if (value == null) {
            return 0;
        }
        // Numbers are returned without conversion, so the caller's xxxValue call does any
        // narrowing.
        if (value instanceof Number) {
            return (Number) value;
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? 1 : 0;
        }
        try {
            // Other values are parsed from their text, byte arrays included after UTF-8 decoding.
            // " 42 " trims to 42, while "abc" raises SQLException with state 22018.
            return new BigDecimal(toString(value).trim());
        } catch (NumberFormatException e) {
            throw new SQLException("Cannot convert " + value + " to a number", "22018", e);
        }
    }

    /**
     * Strings equal to "true" or "false", ignoring case and surrounding spaces, are checked before
     * toNumber, which would reject them. Any other value is true when nonzero: "2" gives true,
     * "0.0" false, and null gives false through toNumber's 0.
     */
    static boolean toBoolean(Object value) throws SQLException {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof String && ((String) value).trim().equalsIgnoreCase("true")) {
            return true;
        }
        if (value instanceof String && ((String) value).trim().equalsIgnoreCase("false")) {
            return false;
        }
        return toNumber(value).doubleValue() != 0;
    }

    /**
     * Null and byte arrays pass through unchanged, and anything else is UTF-8 encoded from its
     * toString. For example, the number 12 gives the two bytes of "1" and "2".
     */
    static byte[] toBytes(Object value) {
        if (value == null || value instanceof byte[]) {
            return (byte[]) value;
        }
        return value.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public String getString(int columnIndex) throws SQLException {
        // A NULL column gives null here, whereas the numeric getters give 0.
        return toString(value(columnIndex));
    }

    @Override
    public String getString(String columnLabel) throws SQLException {
        // Each label-based getter resolves the label first, so an unknown label raises 6033 before
        // any value is read or wasNull changes.
        return getString(findColumn(columnLabel));
    }

    @Override
    public boolean getBoolean(int columnIndex) throws SQLException {
        // Goes through toBoolean, so numeric and text columns are accepted as well as true
        // booleans.
        return toBoolean(value(columnIndex));
    }

    @Override
    public boolean getBoolean(String columnLabel) throws SQLException {
        return getBoolean(findColumn(columnLabel));
    }

    @Override
    public int getInt(int columnIndex) throws SQLException {
        // intValue truncates a fraction, so a BigDecimal of 3.9 gives 3, and values outside int
        // range are narrowed by Number.intValue.
        return toNumber(value(columnIndex)).intValue();
    }

    @Override
    public int getInt(String columnLabel) throws SQLException {
        return getInt(findColumn(columnLabel));
    }

    @Override
    public long getLong(int columnIndex) throws SQLException {
        // longValue truncates a fraction the same way, so a parsed "7.5" gives 7.
        return toNumber(value(columnIndex)).longValue();
    }

    @Override
    public long getLong(String columnLabel) throws SQLException {
        return getLong(findColumn(columnLabel));
    }

    @Override
    public float getFloat(int columnIndex) throws SQLException {
        // floatValue can lose precision for large or finely scaled values such as long integers
        // above 2^24.
        return toNumber(value(columnIndex)).floatValue();
    }

    @Override
    public float getFloat(String columnLabel) throws SQLException {
        return getFloat(findColumn(columnLabel));
    }

    @Override
    public double getDouble(int columnIndex) throws SQLException {
        // Text columns are parsed as BigDecimal, then converted, so " 1.5 " gives 1.5.
        return toNumber(value(columnIndex)).doubleValue();
    }

    @Override
    public double getDouble(String columnLabel) throws SQLException {
        return getDouble(findColumn(columnLabel));
    }

    @Override
    public byte[] getBytes(int columnIndex) throws SQLException {
        // Returns the stored array itself when the column holds bytes, and otherwise a fresh UTF-8
        // encoding of its text.
        return toBytes(value(columnIndex));
    }

    @Override
    public byte[] getBytes(String columnLabel) throws SQLException {
        return getBytes(findColumn(columnLabel));
    }

    @Override
    public Date getDate(int columnIndex) throws SQLException {
        Object value = value(columnIndex);
        // A stored Date is returned as it is, while a Timestamp keeps only its local date and
        // drops the time of day.
        if (value == null || value instanceof Date) {
            return (Date) value;
        }
        if (value instanceof Timestamp) {
            return Date.valueOf(((Timestamp) value).toLocalDateTime().toLocalDate());
        }
        try {
            // Anything else is parsed with Date.valueOf from its trimmed text, which needs a
            // year-month-day form with dashes. Failure raises SQLException with state 22007.
            return Date.valueOf(value.toString().trim());
        } catch (IllegalArgumentException e) {
            throw new SQLException("Cannot convert " + value + " to a date", "22007", e);
        }
    }

    @Override
    public Date getDate(String columnLabel) throws SQLException {
        return getDate(findColumn(columnLabel));
    }

    @Override
    public Timestamp getTimestamp(int columnIndex) throws SQLException {
        Object value = value(columnIndex);
        // Timestamp is tested before java.util.Date because it is itself a java.util.Date subclass
        // and must keep its nanoseconds.
        if (value == null || value instanceof Timestamp) {
            return (Timestamp) value;
        }
        if (value instanceof java.util.Date) {
            // Any other java.util.Date, java.sql.Date included, keeps only its millisecond
            // instant.
            return new Timestamp(((java.util.Date) value).getTime());
        }
        try {
            // The text must fit Timestamp.valueOf's date-plus-time form with an optional fraction.
            // A bare date string fails and raises state 22007.
            return Timestamp.valueOf(value.toString().trim());
        } catch (IllegalArgumentException e) {
            throw new SQLException("Cannot convert " + value + " to a timestamp", "22007", e);
        }
    }

    @Override
    public Timestamp getTimestamp(String columnLabel) throws SQLException {
        return getTimestamp(findColumn(columnLabel));
    }

    @Override
    public Object getObject(int columnIndex) throws SQLException {
        // Returns the stored object without conversion; its type is whatever the row array holds.
        return value(columnIndex);
    }

    @Override
    public Object getObject(String columnLabel) throws SQLException {
        return getObject(findColumn(columnLabel));
    }

    @Override
    public Clob getClob(int columnIndex) throws SQLException {
        // The value becomes text first, so byte arrays turn into UTF-8 strings, and a NULL column
        // gives a null Clob rather than an empty one.
        String text = toString(value(columnIndex));
        return text == null ? null : new NdsClob(text);
    }

    @Override
    public Clob getClob(String columnLabel) throws SQLException {
        return getClob(findColumn(columnLabel));
    }

    @Override
    public Blob getBlob(int columnIndex) throws SQLException {
        byte[] bytes = toBytes(value(columnIndex));
        // toBytes supplies the content, so text columns become their UTF-8 bytes, and a NULL
        // column gives a null Blob.
        return bytes == null ? null : new SerialBlob(bytes);
    }

    @Override
    public Blob getBlob(String columnLabel) throws SQLException {
        return getBlob(findColumn(columnLabel));
    }

    // Not needed by the programs this driver serves.
    @Override public void updateBytes(int p1, byte[] p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void updateBytes(String p1, byte[] p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    /**
     * Only int, long, float and double are offered for numbers; getByte and getShort throw.
     */
    @Override public byte getByte(String p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public byte getByte(int p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public short getShort(String p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public short getShort(int p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    /**
     * The cursor only moves forward through next; first, last, previous, absolute and relative all
     * throw.
     */
    @Override public boolean last() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean first() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    /**
     * Throws instead of reporting a result type, although the cursor acts as forward-only.
     */
    @Override public int getType() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    /**
     * getObject with a type map or target class throws; the plain getObject returns the stored
     * value as it is.
     */
    @Override public Object getObject(String p1, Map<String, Class<?>> p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public <T> T getObject(String p1, Class<T> p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public Object getObject(int p1, Map<String, Class<?>> p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public <T> T getObject(int p1, Class<T> p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public Ref getRef(String p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public Ref getRef(int p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean previous() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    /**
     * SQL arrays and refs are not offered for reading or updating.
     */
    @Override public Array getArray(int p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public Array getArray(String p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean absolute(int p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    /**
     * Calendar overloads throw for timestamps, times and dates; only the plain getDate and
     * getTimestamp read values.
     */
    @Override public Timestamp getTimestamp(String p1, Calendar p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public Timestamp getTimestamp(int p1, Calendar p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    /**
     * Every BigDecimal getter throws, even though toNumber can build a BigDecimal from text;
     * getObject or getString can reach the raw value.
     */
    @Override public BigDecimal getBigDecimal(int p1, int p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public BigDecimal getBigDecimal(int p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public BigDecimal getBigDecimal(String p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public BigDecimal getBigDecimal(String p1, int p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public Time getTime(String p1, Calendar p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public Time getTime(int p1, Calendar p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    /**
     * Time values cannot be read in any form, with or without a label.
     */
    @Override public Time getTime(String p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public Time getTime(int p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void updateTime(int p1, Time p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void updateTime(String p1, Time p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public Date getDate(String p1, Calendar p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public Date getDate(int p1, Calendar p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    /**
     * URL columns are not offered; getString gives their text.
     */
    @Override public URL getURL(int p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public URL getURL(String p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean relative(int p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    /**
     * Stream getters throw; getBytes and getString give the same data fully in memory.
     */
    @Override public InputStream getAsciiStream(String p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public InputStream getAsciiStream(int p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public InputStream getUnicodeStream(int p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public InputStream getUnicodeStream(String p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public InputStream getBinaryStream(String p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public InputStream getBinaryStream(int p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    /**
     * Throws rather than returning null, so a caller that checks warnings must catch
     * SQLFeatureNotSupportedException.
     */
    @Override public SQLWarning getWarnings() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void clearWarnings() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    /**
     * Named cursors are not offered.
     */
    @Override public String getCursorName() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public Reader getCharacterStream(int p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public Reader getCharacterStream(String p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    /**
     * Position queries throw, so the boolean from next is the only way to tell where the cursor
     * is.
     */
    @Override public boolean isBeforeFirst() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean isAfterLast() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean isFirst() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean isLast() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void beforeFirst() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void afterLast() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    /**
     * The row number is not exposed, even though the cursor field holds it.
     */
    @Override public int getRow() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    /**
     * Fetch direction and size throw, since every row is already held in the list.
     */
    @Override public void setFetchDirection(int p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public int getFetchDirection() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void setFetchSize(int p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public int getFetchSize() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    /**
     * Throws, though getMetaData builds its metadata with CONCUR_READ_ONLY.
     */
    @Override public int getConcurrency() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean rowUpdated() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean rowInserted() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean rowDeleted() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    /**
     * Every update, insert, delete and refresh call from here on throws, so the rows can never
     * change through this object.
     */
    @Override public void updateNull(int p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void updateNull(String p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void updateBoolean(int p1, boolean p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void updateBoolean(String p1, boolean p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void updateByte(int p1, byte p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void updateByte(String p1, byte p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void updateShort(int p1, short p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void updateShort(String p1, short p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void updateInt(int p1, int p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void updateInt(String p1, int p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void updateLong(String p1, long p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void updateLong(int p1, long p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void updateFloat(int p1, float p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void updateFloat(String p1, float p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void updateDouble(int p1, double p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void updateDouble(String p1, double p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void updateBigDecimal(String p1, BigDecimal p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void updateBigDecimal(int p1, BigDecimal p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void updateString(String p1, String p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void updateString(int p1, String p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void updateDate(String p1, Date p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void updateDate(int p1, Date p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void updateTimestamp(String p1, Timestamp p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void updateTimestamp(int p1, Timestamp p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void updateAsciiStream(String p1, InputStream p2, long p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void updateAsciiStream(int p1, InputStream p2, int p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void updateAsciiStream(int p1, InputStream p2, long p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void updateAsciiStream(int p1, InputStream p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void updateAsciiStream(String p1, InputStream p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void updateAsciiStream(String p1, InputStream p2, int p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void updateBinaryStream(int p1, InputStream p2, long p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void updateBinaryStream(String p1, InputStream p2, int p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void updateBinaryStream(int p1, InputStream p2, int p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void updateBinaryStream(String p1, InputStream p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void updateBinaryStream(String p1, InputStream p2, long p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void updateBinaryStream(int p1, InputStream p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void updateCharacterStream(int p1, Reader p2, long p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void updateCharacterStream(String p1, Reader p2, long p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void updateCharacterStream(String p1, Reader p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void updateCharacterStream(int p1, Reader p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void updateCharacterStream(String p1, Reader p2, int p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void updateCharacterStream(int p1, Reader p2, int p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void updateObject(String p1, Object p2, int p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void updateObject(int p1, Object p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void updateObject(int p1, Object p2, int p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void updateObject(String p1, Object p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    /**
     * Row-level edits throw, matching the cell update methods above.
     */
    @Override public void insertRow() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void updateRow() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void deleteRow() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void refreshRow() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void cancelRowUpdates() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void moveToInsertRow() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void moveToCurrentRow() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void updateRef(int p1, Ref p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void updateRef(String p1, Ref p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void updateBlob(String p1, InputStream p2, long p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void updateBlob(String p1, InputStream p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void updateBlob(int p1, InputStream p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void updateBlob(int p1, InputStream p2, long p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void updateBlob(String p1, Blob p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void updateBlob(int p1, Blob p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void updateClob(String p1, Clob p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void updateClob(int p1, Clob p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void updateClob(int p1, Reader p2, long p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void updateClob(int p1, Reader p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void updateClob(String p1, Reader p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void updateClob(String p1, Reader p2, long p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void updateArray(int p1, Array p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void updateArray(String p1, Array p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    /**
     * Row IDs can be neither read nor written.
     */
    @Override public RowId getRowId(String p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public RowId getRowId(int p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void updateRowId(int p1, RowId p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void updateRowId(String p1, RowId p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    /**
     * Holdability is not reported.
     */
    @Override public int getHoldability() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void updateNString(String p1, String p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void updateNString(int p1, String p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void updateNClob(String p1, Reader p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void updateNClob(int p1, Reader p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void updateNClob(int p1, NClob p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void updateNClob(String p1, Reader p2, long p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void updateNClob(String p1, NClob p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void updateNClob(int p1, Reader p2, long p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    /**
     * NClob, SQLXML and national-string getters throw; getClob and getString cover text columns.
     */
    @Override public NClob getNClob(int p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public NClob getNClob(String p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public SQLXML getSQLXML(String p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public SQLXML getSQLXML(int p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void updateSQLXML(String p1, SQLXML p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void updateSQLXML(int p1, SQLXML p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public String getNString(String p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public String getNString(int p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    /**
     * National character streams throw for reading and updating alike.
     */
    @Override public Reader getNCharacterStream(int p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public Reader getNCharacterStream(String p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void updateNCharacterStream(int p1, Reader p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void updateNCharacterStream(String p1, Reader p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void updateNCharacterStream(String p1, Reader p2, long p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void updateNCharacterStream(int p1, Reader p2, long p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    /**
     * unwrap and isWrapperFor both throw instead of answering, so callers cannot reach an
     * underlying object through them.
     */
    @Override public <T> T unwrap(Class<T> p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public boolean isWrapperFor(Class<?> p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
}
