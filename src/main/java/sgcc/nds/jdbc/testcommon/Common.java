/*
 * Builds, once per class load, a set of large test payloads held in public static fields. The
 * strings repeat one 1024-character block of 'a' a fixed number of times, and the byte arrays have
 * set sizes and are filled with a constant byte. All the work happens in the static initializer,
 * so the first touch of any field in Common builds every string and array, not only the one asked
 * for. The fields are plain mutable statics shared by every caller, so a test that writes into an
 * array changes it for all later tests.
 */
package sgcc.nds.jdbc.testcommon;

public class Common {
	// 常用字符串
	private static String str_temp = "aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa" +
			"aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa" +
			"aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa" +
			"aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa" +
			"aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa" +
			"aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa" +
			"aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa" +
			"aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa" +
			"aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa" +
			"aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa" +
			"aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa" +
			"aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa" +
			"aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa" +
			"aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa" +
			"aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa" +
			"aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa"; 
	/**
	 * Built from 90 copies of the 1024-character block.
	 */
	public static String str_90K = "";// 字符总数:92160
	/**
	 * Built from 5 copies of the block, so it matches str_5K in length and content.
	 */
	public static String str_4K = "";// 字符总数:5120
	/**
	 * Built from 3 copies of the block.
	 */
	public static String str_3K = "";// 字符总数:3072
	/**
	 * Built from 70 copies of the block, the same count used for str_60K.
	 */
	public static String str_80K = "";// 字符总数:71680
	/**
	 * Built from 70 copies, 70 x 1024 = 71680 characters.
	 */
	public static String str_60K = "";// 字符总数:71680
	/**
	 * Built from 60 copies, 60 x 1024 = 61440 characters.
	 */
	public static String str_50K = "";// 字符总数:61440
	/**
	 * Built from 5 copies of the block.
	 */
	public static String str_5K = "";// 字符总数:5120
	/**
	 * Holds exactly one copy of the block, so it equals the source string.
	 */
	public static String str_1K = "";// 字符总数:1024
	// 大字节数组
	public static byte[] byte_50M = null;// 字节总数:52428800
	public static byte[] byte_100M = null;// 字节总数:104857600
	public static byte[] byte_4M = null;// 字节总数:4194304
	public static byte[] byte_6M = null;// 字节总数:6291456
	public static byte[] byte_30M = null;// 字节总数:31457280
	public static byte[] byte_1M = null;// 字节总数:1048576
	public static byte[] byte_40K = null;// 字节总数:40960
	public static byte[] byte_80K = null;// 字节总数:81920
	public static byte[] byte_100K = null;// 字节总数:102400
	public static byte[] byte_200K = null;// 字节总数:204800
	public static byte[] byte_900K = null;// 字节总数:921600
	public static byte[] byte_2K = null;// 字节总数:2048
	public static byte[] byte_1K = null;// 字节总数:1024
	public static byte[] byte_70K = null;// 字节总数:71680
	
	
	static{
		// Each loop appends the shared 1024-character block n times, so the length is n x 1024;
		// for str_90K that is 90 x 1024 = 92160.
		for(int i = 0 ; i < 90 ; i++)
			str_90K += str_temp;
				for(int i = 0 ; i < 5 ; i++)
			str_4K += str_temp;
				for(int i = 0 ; i < 3 ; i++)
			str_3K += str_temp;
				for(int i = 0 ; i < 70 ; i++)
			str_80K += str_temp;
				for(int i = 0 ; i < 70 ; i++)
			str_60K += str_temp;
				for(int i = 0 ; i < 60 ; i++)
			str_50K += str_temp;
				for(int i = 0 ; i < 5 ; i++)
			str_5K += str_temp;
				for(int i = 0 ; i < 1 ; i++)
			str_1K += str_temp;
				// Sizes are computed in int; the largest, 100 x 1024 x 1024 = 104857600, is well
				// under the int limit of 2147483647, so none overflow.
				int byte_50M_Size = 50 * 1024 * 1024;
				int byte_100M_Size = 100 * 1024 * 1024;
				int byte_6M_Size = 6 * 1024 * 1024;
				int byte_4M_Size = 4 * 1024 * 1024;
				int byte_30M_Size = 30 * 1024 * 1024;
				int byte_1M_Size = 1 * 1024 * 1024;
				int byte_40K_Size = 40 * 1024;
				int byte_80K_Size = 80 * 1024;
				int byte_100K_Size = 100 * 1024;
				int byte_200K_Size = 200 * 1024;
				int byte_900K_Size = 900 * 1024;
				int byte_2K_Size = 2 * 1024;
				int byte_1K_Size = 1 * 1024;
				// The arrays are allocated one after another and all stay reachable from static
				// fields, so together they need about 192 MiB of heap (50 + 100 + 30 + 6 + 4 + 1
				// MiB plus the small ones); with less heap, class initialization fails with
				// OutOfMemoryError.
				byte_30M = new byte[byte_30M_Size];
				for (int i = 0; i < byte_30M_Size; i++) {
					byte_30M[i] = 1;
				}
				byte_4M = new byte[byte_4M_Size];
				for (int i = 0; i < byte_4M_Size; i++) {
					byte_4M[i] = 1;
				}
				byte_1M = new byte[byte_1M_Size];
				for (int i = 0; i < byte_1M_Size; i++) {
					byte_1M[i] = 1;
				}
				byte_40K = new byte[byte_40K_Size];
				for (int i = 0; i < byte_40K_Size; i++) {
					byte_40K[i] = 1;
				}
				byte_80K = new byte[byte_80K_Size];
				for (int i = 0; i < byte_80K_Size; i++) {
					byte_80K[i] = 1;
				}
				byte_100K = new byte[byte_100K_Size];
				for (int i = 0; i < byte_100K_Size; i++) {
					byte_100K[i] = 1;
				}
				byte_200K = new byte[byte_200K_Size];
				for (int i = 0; i < byte_200K_Size; i++) {
					byte_200K[i] = 1;
				}
				byte_900K = new byte[byte_900K_Size];
				for (int i = 0; i < byte_900K_Size; i++) {
					byte_900K[i] = 1;
				}
				byte_2K = new byte[byte_2K_Size];
				for (int i = 0; i < byte_2K_Size; i++) {
					byte_2K[i] = 1;
				}
				byte_1K = new byte[byte_1K_Size];
				for (int i = 0; i < byte_1K_Size; i++) {
					// Unlike the other arrays, byte_1K is filled with the character 'a', byte
					// value 97, so it reads as 1024 'a' characters.
					byte_1K[i] = 'a';
				}
				
				byte_6M = new byte[byte_6M_Size];
				for (int i = 0; i < byte_6M_Size; i++) {
					byte_6M[i] = 1;
				}
				byte_50M = new byte[byte_50M_Size];
				for (int i = 0; i < byte_50M_Size; i++) {
					byte_50M[i] = 1;
				}
				byte_100M = new byte[byte_100M_Size];
				for (int i = 0; i < byte_100M_Size; i++) {
					byte_100M[i] = 1;
				}
				// Sized from byte_1K_Size rather than its own variable: 70 x 1024 = 71680 bytes;
				// the loop bound uses length, so it follows that size.
				byte_70K = new byte[70 * byte_1K_Size];
				for (int i = 0; i < byte_70K.length; i++) {
					byte_70K[i] = 1;
				}
	}
}
