/*
 * Runs the callable-statement samples in TestCommon and compares what they print. Before each
 * test, insert_tab is emptied and both procedures are dropped, so no row or procedure from an
 * earlier test is left.
 */
package sgcc.nds.jdbc.testcommon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import sgcc.nds.jdbc.NdsTestSupport;

public class CallTest extends NdsTestSupport {
	static final String DB = "v_test_mysql_fqh";

	@Before
	public void noProcedures() throws Exception {
		backend(DB, "delete from insert_tab", "drop procedure if exists proc2", "drop procedure if exists proc_test");
	}

	@Test
	public void wasNullAfterANullOut() throws Exception {
		assertEquals("0\ntrue\n", output(TestCommon::test_wasNull));
	}

	@Test
	public void outIntByIndexThenNull() throws Exception {
		// The first run must print nothing and report success.
		assertEquals("", output(() -> assertTrue(TestCommon.test_getInt_int())));
		// A second run finds two rows for the procedure's select into, and says so.
		assertTrue(output(() -> assertFalse(TestCommon.test_getInt_int())).contains("more than one row"));
	}

	@Test
	public void outBytesByNameAndAnUnknownName() throws Exception {
		assertEquals("01020304\n测试通过\n", output(TestCommon::test_getBytes_String_mysql));
	}

	@Test
	public void outBooleanOfTheThirdParameter() throws Exception {
		// proc2 sets its boolean out parameter c to a < b. The sample's printed true therefore
		// needs it to pass an a below b.
		backend(DB, "create procedure proc2(in a int, in b decimal(10,2), out c boolean) set c = a < b");
		assertEquals("true\n", output(TestCommon::test_getBoolean_int));
	}
}
