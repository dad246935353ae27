package sgcc.nds.util.net.security;

import sgcc.nds.util.common.Convertion;

public class Util {

    /**
     * Prints the bytes as one line of upper-case hex; a null array prints null.
     */
    public static void printHexString(byte[] b) {
        System.out.println(Convertion.bytesToHexString(b));
    }
}
