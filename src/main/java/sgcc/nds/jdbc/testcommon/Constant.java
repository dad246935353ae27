/*
 * Holds fixed test data: a short CLOB string, an 8 MiB BLOB buffer, and eight parallel arrays of
 * ten values each, where index i across the STATEMENT_ arrays gives the columns of one test row.
 */
package sgcc.nds.jdbc.testcommon;

public class Constant {
	
	public static String DATA_CLOB_STR = "abcdefg";
	/**
	 * 8 x 1024 x 1024 = 8388608 bytes, left at Java's default of zero in every byte since nothing
	 * here fills it.
	 */
	public static byte[] DATA_BLOB_BYTES = new byte[8*1024*1024];
	
	public static String[] STATEMENT_NAME = {"Aaron", "Aaron", "Ab", "Bob", "Dahl", "Dailey", "Bob", "Dailey", "Mac", "Mae"};
	/**
	 * Index 0 is null, so the first row carries a null description.
	 */
	public static String[] STATEMENT_DESC_COL = { null, "student", "lawyer", "dustman", "teacher", "professor", "dustman",
			"professor", "engineer", "driver" };
	public static float[] STATEMENT_FLOAT_COL = { 32.95f, 100.300f, 100.4f, 111f, 2345.9f, 111f, 13.123f, 65.28f, 123f, 66.8f };
	public static double[] STATEMENT_DOUBLE_COL = { 23.59000015258789, 87.5999984741211, 87.80000305175781, 567.89, 239.8, 234.9, 234.56, 0.009, 246, 34.5 };

	public static String[] STATEMENT_DATE_COL = { "2001-01-01", "2002-02-01", "2001-01-01", "2011-01-01", "2004-08-01",
			"2011-01-09", "2011-01-01", "2006-08-01", "2004-08-01", "2004-09-11" };
	public static String[] STATEMENT_TIMESTAMP_COL = { "2001-01-01 12:00:00.2", "2002-02-01 13:10:00.2",
			"2001-01-01 12:00:00.2", "2011-01-01 12:00:00.2", "2004-08-01 02:00:00.2", "2011-01-09 12:00:00.2",
			"2011-01-01 12:00:00.2", "2006-08-01 02:00:00.2", "2004-08-01 14:00:00.2", "2004-09-11 02:00:00.2" };
	public static String[] STATEMENT_BITS_COL = { "111111", "001111", "101010", "110011", "111000", "111101", "100110",
			"111000", "110011", "011001" };
	/**
	 * Includes an empty string at index 2 and the two-character "00" at index 1.
	 */
	public static String[] STATEMENT_BIT_COL = { "1", "00", "", "0", "1", "1", "0", "1", "1", "0" };
}
