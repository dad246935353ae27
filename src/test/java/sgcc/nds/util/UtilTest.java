/*
 * Checks three utility classes by exact outputs: Util.modifyJdbcCall turning JDBC call escapes
 * into select statements, SMUtil's SM3 digest and 16-byte random draws, and Convertion's packing
 * of numbers into byte arrays. The expected values pin the byte order and sign handling each
 * Convertion method uses.
 */
package sgcc.nds.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.SQLException;
import java.util.Arrays;

import org.junit.Test;

import sgcc.nds.jdbc.NdsTestSupport;
import sgcc.nds.util.common.Convertion;
import sgcc.nds.util.common.Util;
import sgcc.nds.util.net.security.SMUtil;

public class UtilTest {

	@Test
	public void modifyJdbcCallRewritesCalls() throws Exception {
		assertEquals("select proc2(10,12.23,?) as result\n", NdsTestSupport.output(() -> Util.main(null)));
		// A leading "? =" becomes an extra first placeholder in the select, so {? = call f(?)}
		// gives f(?,?).
		assertEquals("select f(?,?) as result", Util.modifyJdbcCall("{? = call f(?)}"));
		assertEquals("select f(1) as result", Util.modifyJdbcCall("{call f(1)}"));
		// Braces of a nested {fn ...} escape and a brace inside a quoted literal must not end the
		// call; only the outer closing brace does.
		assertEquals("select f({fn now()}, '}') as result", Util.modifyJdbcCall("{call f({fn now()}, '}')}"));
		// A call without its outer braces, or with a second statement after it, must raise
		// SQLException rather than be rewritten.
		for (String sql : new String[] { "call f(1)", "{call f(1); drop table t}" }) {
			try {
				Util.modifyJdbcCall(sql);
				fail(sql + " was rewritten");
			} catch (SQLException e) {
				// refused
			}
		}
	}

	@Test
	public void sm3HashAndRandomBytes() {
		String abc = "66C7F0F462EEEDD9D1F2D46BDC10E4E24167C4875CF2F7A2297DA02B8F4BA8E0";
		// The String and byte[] overloads must give the same uppercase hex digest for abc.
		assertEquals(abc, SMUtil.generateSM3HASH("abc"));
		assertEquals(abc, SMUtil.generateSM3HASH(new byte[] { 'a', 'b', 'c' }));
		SMUtil sm = new SMUtil();
		byte[] random = sm.random_16bytes();
		assertEquals(16, random.length);
		assertFalse(Arrays.equals(random, sm.random_16bytes()));
		// Across 16 more draws each byte position must differ from the first draw at least once;
		// for uniform bytes the chance of one position matching all 16 times is (1/256)^16.
		boolean[] changed = new boolean[16];
		for (int draw = 0; draw < 16; draw++) {
			byte[] next = sm.random_16bytes();
			for (int i = 0; i < 16; i++) {
				changed[i] |= next[i] != random[i];
			}
		}
		for (int i = 0; i < 16; i++) {
			assertTrue("byte " + i + " never changes", changed[i]);
		}
	}

	@Test
	public void codecByteOrdersAndSigns() {
		// int4 writes big-endian: 0x01020304 gives 01 02 03 04; int8 below does the same, so -2L
		// is seven FF bytes then FE.
		assertEquals("01020304", Convertion.bytesToHexString(Convertion.int4(0, 0x01020304)));
		assertEquals("FFFFFFFFFFFFFFFE", Convertion.bytesToHexString(Convertion.int8(0, -2L)));
		// floatToByteArray is little-endian: 1.0f has bits 0x3F800000, written 00 00 80 3F.
		assertEquals("0000803F", Convertion.bytesToHexString(Convertion.floatToByteArray(1.0f)));
		assertEquals("3412", Convertion.bytesToHexString(Convertion.shortToByteArray(0x1234)));
		// Only the low 32 bits of the long, 0x12345678, are kept, written little-endian.
		assertEquals("78563412", Convertion.bytesToHexString(Convertion.IntToByteArray(0x1234567812345678L)));
		assertEquals("0100000000000000", Convertion.bytesToHexString(Convertion.longToByteArray(1L)));
		assertEquals(-1, Convertion.twoByteToShort(new byte[] { -1, -1 }));
		// A two-byte input is accepted: FE FF read little-endian yields -2, the top byte's sign
		// filling the upper bits.
		assertEquals(-2, Convertion.fourByteToInt(new byte[] { -2, -1 }));
		// Bytes 01 00 00 80 read little-endian give 0x80000001, the high bit becoming the int's
		// sign.
		assertEquals(0x80000001, Convertion.fourByteToInt(new byte[] { 1, 0, 0, -128 }));
		assertEquals(-5L, Convertion.eightByteToLong(Convertion.longToByteArray(-5L)));
		assertEquals(-0.5, Double.longBitsToDouble(Convertion.eightByteToLong(Convertion.doubleToByteArray(-0.5))), 0);
		assertEquals(0x7FFF, Convertion.getShort(new byte[] { -1, 0x7F }, 0));
		byte[] buf = new byte[8];
		Convertion.setInt(buf, 0, 0x0000FFFF);
		Convertion.setInt(buf, 4, -1);
		assertEquals(0x0000FFFF, Convertion.getInt(buf, 0));
		// setInt writes little-endian, so the second int (-1) is the high half of the long read at
		// offset 0: 0xFFFFFFFF0000FFFF.
		assertEquals(0xFFFFFFFF0000FFFFL, Convertion.getLong(buf, 0));
		Convertion.setShort(buf, 0, (short) -2);
		assertEquals(-2, Convertion.getShort(buf, 0));
		assertEquals("FF", Convertion.intToHex(255));
		// Bytes print as unsigned, so -128 becomes 80.
		assertEquals("80", Convertion.bytesToHexString(new byte[] { -128 }));
		// The one-byte array passed in cannot hold h and i, so a larger array has to come back;
		// its first three bytes must be h, i and a zero.
		assertArrayEquals(new byte[] { 'h', 'i', 0 }, Arrays.copyOf(Convertion.setStringWithNTS(new byte[1], 0, "hi".getBytes(), true), 3));
	}
}
