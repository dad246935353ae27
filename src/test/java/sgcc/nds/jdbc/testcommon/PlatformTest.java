/*
 * Checks how Platform reads its settings, its choice of database converter from DB_TYPE, the
 * splitting of SimuPropertises lists, and TestTrace's numbered log file. Some tests assign
 * Platform's static fields directly. Every test in the JVM shares those fields, so they are set
 * back before the test ends.
 */
package sgcc.nds.jdbc.testcommon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;

public class PlatformTest {

	@Test
	public void platformReadsItsSettings() throws Exception {
		Platform platform = Platform.getPlatform();
		assertEquals("MYSQL", platform.getConfigValue("DBType"));
		assertEquals("sgcc.nds.jdbc.driver.NdsDriver", Platform.DRIVER_CLASS_NAME_TEST);
		assertTrue(Platform.DRIVER_CONN_URL_TEST.startsWith("jdbc:nds://127.0.0.1:18600/"));
		String stack = Platform.printStack(new Exception("boom"));
		// printStack output starts with a newline and a tab, then the message after "Exception
		// info: ", then the frames, the first of which is this test method.
		assertTrue(stack, stack.startsWith("\n\tException info: boom\n\tsgcc.nds.jdbc.testcommon.PlatformTest.platformReadsItsSettings("));
	}

	@Test
	public void dbConverterFollowsDBType() throws Exception {
		Platform.getPlatform();
		// getPlatform runs first, so the settings are loaded before DB_TYPE is overridden.
		Platform.DB_TYPE = "Informix";
		try {
			Platform.getDBConverter();
			fail("an unknown DBType was taken");
		} catch (Exception e) {
			assertEquals("不支持的数据库类型:Informix", e.getMessage());
		}
		Platform.DB_TYPE = "mysql";
		// The lower-case value is still accepted and selects DBConvert_MySQL.
		assertEquals(DBConvert_MySQL.class, Platform.getDBConverter().getClass());
	}

	@Test
	public void simuPropertisesSplitsTheLists() throws Exception {
		Platform platform = Platform.getPlatform();
		SimuPropertises props = new SimuPropertises(platform);
		assertEquals(1, props.getLength());
		assertEquals("test_common", props.getaMethodName()[0]);
		// Two thread counts against one method name make the lists unequal in length, which the
		// constructor rejects. refreshProps in finally reloads the settings for later tests.
		Platform.SIMU_THREAD_COUNT = "1,2";
		try {
			new SimuPropertises(platform);
			fail("unequal counts were taken");
		} catch (RuntimeException e) {
			assertEquals("props length error", e.getMessage());
		} finally {
			Platform.refreshProps();
		}
	}

	@Test
	public void testTraceAppendsNumberedLines() throws Exception {
		File file = new File("autoTest/log/PlatformTest.log");
		file.delete();
		TestTrace trace = new TestTrace("PlatformTest.log");
		trace.log("first");
		trace.log("second");
		trace.closeLog();
		// A TestTrace made without a file name must not add to this file, which must still hold
		// only the two lines written before closeLog.
		new TestTrace().log("nothing");
		List<String> lines = Files.readAllLines(file.toPath());
		file.delete();
		assertEquals(2, lines.size());
		assertTrue(lines.get(0), lines.get(0).matches("1 : \\d{4}-.* : first"));
		assertTrue(lines.get(1), lines.get(1).matches("2 : \\d{4}-.* : second"));
	}
}
