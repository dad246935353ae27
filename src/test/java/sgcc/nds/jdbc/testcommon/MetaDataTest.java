/*
 * Checks catalog listings, result-set metadata and driver tracing. The table and column listings
 * run against v_ll_oracle by swapping nds.url for the length of one job. The trace test attaches a
 * log4j appender to the root logger and compares runs with and without logLevel=0.
 */
package sgcc.nds.jdbc.testcommon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.StringWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.junit.Test;

import sgcc.nds.jdbc.NdsTestSupport;

public class MetaDataTest extends NdsTestSupport {

	/**
	 * Saves nds.url, points it at v_ll_oracle while the job runs, and restores it in finally.
	 * Without that, a failing job would leave later tests on the wrong database.
	 */
	static String onOracleDatabase(Job job) throws Exception {
		String url = System.getProperty("nds.url");
		System.setProperty("nds.url", url("v_ll_oracle"));
		try {
			return output(job);
		} finally {
			System.setProperty("nds.url", url);
		}
	}

	@Test
	public void getTablesListsEachTable() throws Exception {
		String printed = onOracleDatabase(() -> TestGetTables.main(null));
		for (String table : new String[] { "insert_tab", "t_emm_big_content", "t_emm_userinfo", "test_id_name" }) {
			// Each table must appear on its own tab-separated line naming v_ll_oracle, the table
			// and TABLE, and ending in null.
			assertTrue(printed, printed.contains("\tv_ll_oracle\t" + table + "\tTABLE\tnull\n"));
		}
		// A line starting with 4 and none starting with 5 bounds the count of listed rows, given
		// that the rows are numbered in order.
		assertTrue(printed, printed.contains("\n4\t") && !printed.contains("\n5\t"));
	}

	@Test
	public void getColumnsListsEachColumn() throws Exception {
		String printed = onOracleDatabase(() -> TestGetColumns.main(null));
		assertTrue(printed, printed.contains("\n1\tid\tINT\t10\t1\n"));
		assertTrue(printed, printed.contains("\tbigContent\tLONGTEXT\t"));
		// The same bound pins the column listing at 38 rows across all the tables.
		assertTrue(printed, printed.contains("\n38\t") && !printed.contains("\n39\t"));
	}

	@Test
	public void getProceduresListsEachProcedure() throws Exception {
		assertEquals("数据库现有的存储过程名为：\ntest_wasnull_2\n", output(TestCommon::test_getProcedures));
	}

	@Test
	public void columnAttributesComeFromTheBackend() throws Exception {
		assertEquals("1:INTEGER\n2:VARCHAR\n3:VARCHAR\n4:LONGTEXT\n5:LONGBLOB\n6:DATE\n7:DATETIME\n8:FLOAT\n9:DOUBLE\n10:BIT\n11:BIT\n",
				output(TestCommon::test_getColumnTypeName));
		// The first column's size may vary, but both text columns must report 100. Eight more
		// index:size lines follow, and a size there may be negative.
		assertTrue(output(TestCommon::test_getColumnDisplaySize).matches("1:\\d+\n2:100\n3:100\n(\\d+:-?\\d+\n){8}"));
		try (Connection conn = connect()) {
			ResultSetMetaData md = conn.createStatement().executeQuery("select id, name from test_id_name").getMetaData();
			assertTrue(md.isAutoIncrement(1));
			assertFalse(md.isAutoIncrement(2));
			assertTrue(md.isSigned(1));
			assertTrue(md.isSearchable(2));
			assertFalse(md.isCurrency(1));
			assertTrue(md.isWritable(2));
			assertEquals("java.lang.Integer", md.getColumnClassName(1));
			assertEquals(10, md.getPrecision(1));
			assertEquals("test_id_name", md.getTableName(2));
			assertEquals(ResultSetMetaData.columnNoNulls, md.isNullable(1));
			// Column indexes are 1-based and the query has two columns, so 0 and 3 both lie
			// outside. Both must raise 6032, the same code a result set gives for an index past
			// its columns.
			for (int column : new int[] { 0, 3 }) {
				try {
					md.getColumnLabel(column);
					fail("column " + column + " was described");
				} catch (SQLException e) {
					assertEquals(6032, e.getErrorCode());
				}
			}
		}
	}

	@Test
	public void traceOnlyAtLogLevel0() throws Exception {
		StringWriter trace = new StringWriter();
		// An NdsTrace built after this finds an appender on the root logger and skips
		// BasicConfigurator.
		Logger.getRootLogger().addAppender(new WriterAppender(new SimpleLayout(), trace));
		for (String level : new String[] { "", "&logLevel=0" }) {
			try (Connection conn = DriverManager.getConnection(System.getProperty("nds.url") + level, USER, PASSWORD)) {
				conn.createStatement().executeQuery("select id, name from test_id_name").getMetaData().getColumnCount();
			}
			// Without logLevel, no getColumnCount trace line is expected. With logLevel=0 the line
			// must appear. The StringWriter keeps its text across both rounds, so the second check
			// also sees the first round's output.
			assertEquals(!level.isEmpty(), trace.toString().contains(".getColumnCount():2"));
		}
	}
}
