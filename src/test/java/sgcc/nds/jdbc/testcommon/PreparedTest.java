/*
 * Runs the prepared-statement samples in TestCommon, then reads the rows straight from the backend
 * to check that each bound value arrived as set. Every test starts from an empty insert_tab. The
 * file-reading samples get their input files written first, at the paths they expect.
 */
package sgcc.nds.jdbc.testcommon;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.StringReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.PreparedStatement;

import org.junit.Before;
import org.junit.Test;

import sgcc.nds.jdbc.NdsTestSupport;

public class PreparedTest extends NdsTestSupport {
	static final String DB = "v_test_mysql_fqh";

	@Before
	public void emptyTable() throws Exception {
		backend(DB, "delete from insert_tab");
	}

	/**
	 * Creates any missing parent directories, writes the content, and marks the file, its parent
	 * and its grandparent for deletion at exit. deleteOnExit deletes in reverse order of
	 * registration, so the file goes first and then its directories, each only if it is empty by
	 * then.
	 */
	static File file(String path, byte[] content) throws Exception {
		File file = new File(path);
		file.getParentFile().mkdirs();
		file.getParentFile().getParentFile().deleteOnExit();
		file.getParentFile().deleteOnExit();
		Files.write(file.toPath(), content);
		file.deleteOnExit();
		return file;
	}

	@Test
	public void valuesAndStreamsAreBound() throws Exception {
		assertEquals("result:1\n", output(TestCommon::test_insert));
		Object[] row = backendRow(DB, "select length(blob_col), date_col, timestamp_col, float_col, double_col, name from insert_tab where id = 8");
		assertEquals(6291456L, ((Number) row[0]).longValue());
		assertEquals("2006-08-01", row[1].toString());
		assertEquals("2006-08-01 02:00:00.2", row[2].toString());
		// float_col comes back as a single-precision value, so it is compared within 0.0001 rather
		// than exactly.
		assertEquals(65.28f, ((Number) row[3]).floatValue(), 0.0001);
		assertEquals(0.009, ((Number) row[4]).doubleValue(), 0);
		assertEquals("Dailey", row[5]);

		assertTrue(output(TestCommon::test_pressure).startsWith("执行插入结束，插入数量为：1"));

		byte[] png = new byte[300];
		for (int i = 0; i < png.length; i++) {
			// i * 7 wraps past 127, e.g. i = 20 gives 140, stored as -116. The file therefore
			// holds negative bytes too, and each one must survive the blob round trip.
			png[i] = (byte) (i * 7);
		}
		file("d:/temp/username.png", png);
		assertEquals("", output(TestCommon::test_setBinaryStream));
		assertArrayEquals(png, (byte[]) backendRow(DB, "select blob_col from insert_tab where id = 1")[0]);

		try (Connection conn = connect()) {
			PreparedStatement pstmt = conn.prepareStatement("insert into insert_tab (id, desc_col) values (?, ?)");
			pstmt.setNull(1, java.sql.Types.INTEGER);
			// Only the first 4 of the reader's 6 characters are bound, so desc_col gets abcd. The
			// null id is how the row is found again.
			pstmt.setCharacterStream(2, new StringReader("abcdef"), 4);
			assertEquals(1, pstmt.executeUpdate());
		}
		assertEquals("abcd", backendRow(DB, "select desc_col from insert_tab where id is null")[0]);
	}

	@Test
	public void getBytesPrintsTheHexOfEachBlob() throws Exception {
		backend(DB, "insert into insert_tab (id) values (5)");
		assertEquals("插入结果：false\nnull\n74657374\n", output(TestCommon::test_getBytes_String));
	}

	@Test
	public void largeObjectsReadBack() throws Exception {
		backend(DB, "insert into insert_tab (clob_col, blob_col) values ('clobtest哈喽世界2', x'0102030405')");
		// 21 equals the UTF-8 byte length of the clob text (8 ASCII bytes, 4 three-byte characters
		// and 1 more), not its 13 characters.
		assertEquals("21\nclobtest哈喽世界2\n", output(TestCommon::test_pg_clob));
		assertEquals("5\n", output(TestCommon::test_oracle_bytes));
		assertTrue(output(TestCommon::test_length).startsWith("102400\n"));

		// The table is emptied again, so the substring sample starts on an empty table.
		backend(DB, "delete from insert_tab");
		file("D:/temp/clob_test.txt", "第一行 line one\nline two".getBytes(StandardCharsets.UTF_8));
		assertEquals("第一行 line one\nline two\n", output(TestCommon::test_getSubString));
	}

	@Test
	public void everyPlaceholderIsBound() throws Exception {
		backend(DB, "delete from T_EMM_USERINFO");
		assertEquals("1\n", output(TestCommon::insert));
		assertEquals(1L, ((Number) backendRow(DB, "select count(*) from T_EMM_USERINFO")[0]).longValue());

		Method insertAll = TestCommon.class.getDeclaredMethod("insert_pstmt_all");
		// getDeclaredMethod and setAccessible reach insert_pstmt_all even if it is not public.
		// invoke with a null target works only because the method is static, and it returns the
		// update count, 1.
		insertAll.setAccessible(true);
		assertEquals(1, insertAll.invoke(null));
		Object[] row = backendRow(DB, "select length(clob_col), length(blob_col), date_col, double_col from insert_tab");
		// Both large objects bound by the sample must come back with a length of 10240.
		assertEquals(10240L, ((Number) row[0]).longValue());
		assertEquals(10240L, ((Number) row[1]).longValue());
		assertEquals("2006-08-01", row[2].toString());
		assertEquals(0.009, ((Number) row[3]).doubleValue(), 0);
	}
}
