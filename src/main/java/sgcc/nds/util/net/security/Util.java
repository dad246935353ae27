package sgcc.nds.util.net.security;

public class Util {

    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    /**
     * Prints the bytes as one line of upper-case hex; a null array prints null.
     */
    public static void printHexString(byte[] b) {
        if (b == null) {
            // The cast picks println(String), which prints null, not println(char[]).
            System.out.println((String) null);
            return;
        }
        StringBuilder hex = new StringBuilder(b.length * 2);
        for (byte x : b) {
            // The mask drops sign bits: (byte) 0xA5 >> 4 is -6, and & 0x0f gives 10, so A.
            hex.append(HEX_DIGITS[(x >> 4) & 0x0f]).append(HEX_DIGITS[x & 0x0f]);
        }
        System.out.println(hex);
    }
}
