/*
 * Inserts one row straight into the backend, then reads it through the driver. It checks the
 * getters' type conversions, null reporting through wasNull, and the error codes for bad column
 * references and for reads past the last row.
 */
package sgcc.nds.jdbc.driver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

import org.junit.Test;

import sgcc.nds.jdbc.NdsTestSupport;

public class NdsResultSetTest extends NdsTestSupport {

	@Test
	public void gettersConvertAsJdbcSays() throws Exception {
		// name holds the text '42' so that it can be read as a number. double_col is null, and
		// blob_col is left out of the insert, so it reads as null below.
		backend("v_test_mysql_fqh", "insert into insert_tab (id, name, date_col, timestamp_col, float_col, double_col) "
				+ "values (7, '42', '2004-08-01', '2004-08-01 14:00:00.2', 123.5, null)");
		try (Connection conn = connect()) {
			ResultSet rs = conn.createStatement().executeQuery(
					"select id, name, date_col, timestamp_col, float_col, double_col, blob_col from insert_tab");
			assertTrue(rs.next());
			assertEquals("7", rs.getString("ID"));
			assertEquals(7L, rs.getLong(1));
			assertEquals(42, rs.getInt("name"));
			assertEquals(42.0, rs.getDouble(2), 0);
			assertEquals("2004-08-01", rs.getDate(3).toString());
			assertEquals(Timestamp.valueOf("2004-08-01 00:00:00"), rs.getTimestamp(3));
			assertEquals(Timestamp.valueOf("2004-08-01 14:00:00.2"), rs.getTimestamp(4));
			assertEquals("2004-08-01", rs.getDate(4).toString());
			assertEquals(123.5f, rs.getFloat(5), 0);
			// Reading 123.5 as an int gives 123, so the fraction is cut off, not rounded up to
			// 124.
			assertEquals(123, rs.getInt(5));
			// A SQL null read as a double gives 0.0, so only wasNull tells it apart from a real
			// zero.
			assertEquals(0.0, rs.getDouble(6), 0);
			assertTrue(rs.wasNull());
			assertNull(rs.getObject(6));
			assertNull(rs.getBlob(7));
			assertTrue(rs.wasNull());
			assertArrayEquals("42".getBytes(), rs.getBytes(2));
			assertFalse(rs.wasNull());
			// desc_col exists in the table but is not selected, and index 8 is one past the seven
			// selected columns. Each case must raise its own error code.
			expectError(rs, 6033, "desc_col");
			expectError(rs, 6032, null);
			try {
				rs.getDate(2);
				fail("42 read as a date");
			} catch (SQLException e) {
				assertEquals("22007", e.getSQLState());
			}
			assertFalse(rs.next());
			// Once next has returned false, even a selected label such as id must fail, with a
			// third code.
			expectError(rs, 6034, "id");
		}
	}

	static void expectError(ResultSet rs, int code, String label) {
		try {
			if (label == null) {
				rs.getString(8);
			} else {
				rs.getString(label);
			}
			fail("no error " + code);
		} catch (SQLException e) {
			assertEquals(code, e.getErrorCode());
		}
	}
}
