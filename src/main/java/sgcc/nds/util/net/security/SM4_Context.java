/*
 * Holds per-operation settings: a mode value, a padding flag, and a 32-entry long array the
 * constructor allocates.
 */
package sgcc.nds.util.net.security;

public class SM4_Context {
    public int mode = 1;
    public long[] sk;
    public boolean isPadding = true;

    public SM4_Context() {
        this.sk = new long[32];
    }
}
