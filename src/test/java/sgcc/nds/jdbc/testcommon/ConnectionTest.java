/*
 * Checks the connection samples in TestCommon by their printed output. It also checks that backend
 * errors, from a wrong password or a missing table, reach the caller with the backend's own error
 * code. The connection must stay usable after a refused statement.
 */
package sgcc.nds.jdbc.testcommon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.junit.Test;

import sgcc.nds.jdbc.NdsTestSupport;

public class ConnectionTest extends NdsTestSupport {

	@Test
	public void mainPrintsTheTransactionIsolation() throws Exception {
		// 4 is the value of Connection.TRANSACTION_REPEATABLE_READ.
		assertEquals("4\n", output(() -> TestCommon.main(new String[0])));
	}

	@Test
	public void wrongPasswordGivesTheBackendsError() {
		try {
			DriverManager.getConnection(System.getProperty("nds.url"), USER, "wrong");
			fail("connected with a wrong password");
		} catch (SQLException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("Access denied"));
			// The driver must pass on the backend's vendor code and message, not replace them with
			// a code of its own.
			assertEquals(1045, e.getErrorCode());
		}
	}

	@Test
	public void plainStatementsPrintEachRow() throws Exception {
		String rows = "100---Aaron\n101---Bob\n";
		// Three different ways of running the same query must print the same two rows.
		assertEquals(rows, output(TestCommon::test_createStatement));
		assertEquals(rows, output(TestCommon::test_mysql_execute));
		assertEquals(rows, output(TestCommon::test_mysql_executeQuery));
		assertEquals("0\n", output(TestCommon::test_executeUpdate));
	}

	@Test
	public void refusedSqlKeepsTheConnectionUsable() throws Exception {
		try (Connection conn = connect()) {
			try {
				conn.createStatement().executeQuery("select * from missing_table");
				fail("a missing table was read");
			} catch (SQLException e) {
				assertEquals(1146, e.getErrorCode());
				assertEquals("42S02", e.getSQLState());
				assertTrue(e.getMessage(), e.getMessage().contains("missing_table"));
			}
			// The same connection runs a second query, showing the failure neither closed nor
			// broke it. test_id_name holds the two rows loaded at setup.
			ResultSet rs = conn.createStatement().executeQuery("select count(*) from test_id_name");
			assertTrue(rs.next());
			assertEquals(2, rs.getInt(1));
		}
	}
}
