/*
 * Computes SM3 digests of a string or byte array and returns them as uppercase hexadecimal text,
 * and builds 16 random bytes from SecureRandom. It also defines certificate and key file locations
 * under the working directory and exposes a stored key string through a getter.
 */
package sgcc.nds.util.net.security;

import java.security.SecureRandom;

import org.bouncycastle.crypto.digests.SM3Digest;
import org.bouncycastle.util.encoders.Hex;

import sgcc.nds.util.common.Convertion;

public class SMUtil {
    private static final int RANDOM_LEN = 16;

    /**
     * Resolved once at class load against the JVM working directory, so the process must start
     * from the directory holding the server folder.
     */
    private static String PUBLICPATH_REMOTE = System.getProperty("user.dir") + "/server/sgcc/nds/util/net/security/ECA0002.cer";
    private static String PRIVATEPATH_REMOTE = System.getProperty("user.dir") + "/server/sgcc/nds/util/net/security/ECA0002.key";

    private static String PUBLICPATH_LOCAL = System.getProperty("user.dir") + "/server/sgcc/nds/util/net/security/ECA0001.cer";
    private static String PRIVATEPATH_LOCAL = System.getProperty("user.dir") + "/server/sgcc/nds/util/net/security/ECA0001.key";

    private String sm4Key;

    public String getSm4Key() {
        return sm4Key;
    }



    public static String generateSM3HASH(String src){

        // SM3 produces a 256-bit digest, so 32 bytes, which hex-encode to 64 characters.
        byte[] md = new byte[32];
        // getBytes() uses the platform default charset, so non-ASCII text can hash differently
        // between JVMs.
        byte[] msg1 = src.getBytes();
        SM3Digest sm3 = new SM3Digest();
        sm3.update(msg1, 0, msg1.length);
        sm3.doFinal(md, 0);
        String s = new String(Hex.encode(md));
        return s.toUpperCase();
    }


    public static String generateSM3HASH(byte[] msg1){

        byte[] md = new byte[32];

        SM3Digest sm3 = new SM3Digest();
        // A null array throws NullPointerException here.
        sm3.update(msg1, 0, msg1.length);
        sm3.doFinal(md, 0);
        String s = new String(Hex.encode(md));
        return s.toUpperCase();
    }
    
    // Builds the 16 bytes from the byte forms of two random longs.
    public byte[] random_16bytes() {
    	byte[] buf = new byte[RANDOM_LEN];
    	SecureRandom random = new SecureRandom();
		// Each long fills 8 bytes, so two calls cover all 16.
		byte[] tmp = Convertion.longToByteArray(random.nextLong());
		System.arraycopy(tmp, 0, buf, 0, 8);
		tmp = Convertion.longToByteArray(random.nextLong());
		System.arraycopy(tmp, 0, buf, 8, 8);
		return buf;
    }
    
    public static void main(String[] args) throws Exception {
    }

}
