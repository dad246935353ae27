/*
 * Holds a CLOB value in memory as a String and serves it through the reading methods of Clob:
 * length, substrings, a character reader and a UTF-8 byte stream. free empties the held text, and
 * every writing or searching method throws SQLFeatureNotSupportedException.
 */
package sgcc.nds.jdbc.driver;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringReader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.sql.Clob;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;

/**
 * A CLOB value as the server sent it, a String; its ASCII stream gives the text's UTF-8 bytes.
 */
public class NdsClob implements Clob {
    private String text;

    NdsClob(String text) {
        this.text = text;
    }

    @Override
    public long length() throws SQLException {
        // Counts UTF-16 chars, not bytes or code points; a text built from null makes this throw
        // NullPointerException.
        return text.length();
    }

    /**
     * pos starts at 1; the substring ends at the end of the text at the latest.
     */
    @Override
    public String getSubString(long pos, int length) throws SQLException {
        // pos may be one past the end, which yields an empty string; for text "abc", pos 4 returns
        // "" and pos 2 with length 5 returns "bc".
        if (pos < 1 || pos > text.length() + 1 || length < 0) {
            throw new SQLException("Invalid position " + pos + " or length " + length);
        }
        // Turns the 1-based pos into a 0-based index; the Math.min on the next line stops the end
        // at the text's end.
        int start = (int) pos - 1;
        return text.substring(start, Math.min(text.length(), start + length));
    }

    @Override
    public Reader getCharacterStream() throws SQLException {
        return new StringReader(text);
    }

    @Override
    public InputStream getAsciiStream() throws SQLException {
        // Non-ASCII characters take more than one byte each, so the stream can be longer than
        // length() reports.
        return new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public void free() throws SQLException {
        // After free, length() returns 0 and every read sees an empty text.
        text = "";
    }

    // Not needed by the programs this driver serves.
    @Override public long position(String p1, long p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public long position(Clob p1, long p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public Reader getCharacterStream(long p1, long p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public int setString(long p1, String p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public int setString(long p1, String p2, int p3, int p4) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public OutputStream setAsciiStream(long p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public Writer setCharacterStream(long p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    @Override public void truncate(long p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
}
