/*
 * Runs the TestCommon transaction, generated-key, timeout, savepoint and threading routines
 * through output and compares the text each one returns, then checks the same behaviour directly
 * on connections from connect. Values are confirmed against the backend with backendRow, which
 * takes the database in DB and a query; the tests read the first cell of the row it returns.
 * NAME_ASCENDING makes the letter prefixes a to e the run order, so later tests see test_id_name
 * as the earlier ones left it.
 */
package sgcc.nds.jdbc.testcommon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Savepoint;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import sgcc.nds.jdbc.NdsTestSupport;

/**
 * In name order: test_rollback_Savepoint leaves its connection in a transaction on insert_tab.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TransactionsTest extends NdsTestSupport {
	static final String DB = "v_test_mysql_fqh";

	@Test
	public void a_rollbackLeavesNeitherRow() throws Exception {
		assertEquals("", output(TestCommon::test_rollback));
		// A count of zero means no row with id 1 or 2 is in test_id_name after test_rollback; the
		// count may come back as any Number type, so it is compared through longValue.
		assertEquals(0L, ((Number) backendRow(DB, "select count(*) from test_id_name where id in (1, 2)")[0]).longValue());
	}

	@Test
	public void b_generatedKeysGiveTheInsertedId() throws Exception {
		String printed = output(TestCommon::test_generatedKeys);
		// The routine must print exactly the largest id among rows named 'test' plus a newline;
		// concatenation turns the backend value into its text form.
		assertEquals(backendRow(DB, "select max(id) from test_id_name where name = 'test'")[0] + "\n", printed);
	}

	@Test
	public void c_queryTimeoutReachesTheBackend() throws Exception {
		assertEquals("设置时间=5\n", output(TestCommon::test_setQueryTimeout));
		try (Connection conn = connect()) {
			Statement stmt = conn.createStatement();
			// With a one-second timeout, select sleep(5) must end in SQLException; the 4000 ms
			// bound leaves room for delays yet still fails if the full five seconds pass.
			stmt.setQueryTimeout(1);
			long start = System.currentTimeMillis();
			try {
				stmt.executeQuery("select sleep(5)").next();
				fail("the query outlived its timeout");
			} catch (SQLException e) {
				assertTrue(System.currentTimeMillis() - start < 4000);
			}
		}
	}

	@Test
	public void d_rollbackToASavepoint() throws Exception {
		assertEquals("2\n", output(TestCommon::test_rollback_Savepoint));
		try (Connection conn = connect(); Connection other = connect()) {
			conn.setAutoCommit(false);
			other.setAutoCommit(false);
			Savepoint savepoint = conn.setSavepoint();
			// After release the savepoint is no longer set on conn, and one from the other
			// connection never was; both rollbacks must fail with SQLState 3B001.
			conn.releaseSavepoint(savepoint);
			for (Savepoint unknown : new Savepoint[] { savepoint, other.setSavepoint() }) {
				try {
					conn.rollback(unknown);
					fail("rolled back to a savepoint that is not set");
				} catch (SQLException e) {
					assertEquals("3B001", e.getSQLState());
				}
			}
		}
	}

	@Test
	public void e_threadsShareOneConnection() throws Exception {
		String printed = output(() -> {
			TestCommon.broken_pipe();
			Thread.sleep(3000);
		});
		// Limit -1 keeps trailing empty pieces, so pieces minus one counts occurrences:
		// "success\nsuccess\n" splits into three, giving 2.
		assertEquals(15, printed.split("success\n", -1).length - 1);

		Connection conn = connect();
		List<Thread> threads = new ArrayList<Thread>();
		List<String> wrong = new ArrayList<String>();
		// Each thread binds values in its own range, 0 to 199 or 1000 to 1199, so a result
		// belonging to the other thread's query shows as a mismatch.
		for (int t = 0; t < 2; t++) {
			final int value = t;
			threads.add(new Thread(() -> {
				try {
					PreparedStatement pstmt = conn.prepareStatement("select ?");
					for (int i = 0; i < 200; i++) {
						pstmt.setInt(1, value * 1000 + i);
						ResultSet rs = pstmt.executeQuery();
						rs.next();
						if (rs.getInt(1) != value * 1000 + i) {
							wrong.add(rs.getString(1));
						}
					}
				} catch (SQLException e) {
					wrong.add(e.toString());
				}
			}));
		}
		for (Thread thread : threads) {
			thread.start();
		}
		for (Thread thread : threads) {
			thread.join();
		}
		// An empty list means every select returned its own bound value and no SQLException was
		// raised.
		assertEquals(new ArrayList<String>(), wrong);
	}
}
