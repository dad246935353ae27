/*
 * Static helpers move Java numbers and strings into and out of byte arrays at fixed offsets.
 * String helpers encode or decode with a named charset, with UTF-8 or UTF-16LE, or with the
 * platform default; when a named charset is not supported, they print a message and return null.
 * Other helpers cut fixed byte ranges out of locator and rowid arrays or reorder them, and two
 * helpers format bytes as uppercase hex.
 */
package sgcc.nds.util.common;

import java.io.UnsupportedEncodingException;

/**
 * JDBC 字节流等转换类, 全部是static方法
 * Byte conversions between Java values and buffers; most helpers are little-endian, except
 * int4 and int8.
*/
public class Convertion {

    public final static byte[] byteToByteArray(byte b) {
        byte[] b_array = new byte[1];
        b_array[0] = b;
        return b_array;
    }

    /**
     * Writes value most significant byte first, so 0x12345678 gives 12 34 56 78. The array is
     * created here with exactly 4 bytes, so 0 is the only idx that fits.
     */
    public static byte[] int4(int idx, int value) {
        byte[] target = new byte[4];
        target[idx + 0] = (byte) (value >>> 24);
        target[idx + 1] = (byte) (value >>> 16);
        target[idx + 2] = (byte) (value >>> 8);
        target[idx + 3] = (byte) (value);
        return target;
    }

    /**
     * Uses the same most-significant-first layout over 8 bytes: 1L gives seven zero bytes and then
     * 01. As in int4, only idx 0 fits the fresh array.
     */
    public static byte[] int8(int idx, long value) {
        byte[] target = new byte[8];
        target[idx + 0] = (byte) (value >>> 56);
        target[idx + 1] = (byte) (value >>> 48);
        target[idx + 2] = (byte) (value >>> 40);
        target[idx + 3] = (byte) (value >>> 32);
        target[idx + 4] = (byte) (value >>> 24);
        target[idx + 5] = (byte) (value >>> 16);
        target[idx + 6] = (byte) (value >>> 8);
        target[idx + 7] = (byte) (value);
        return target;
    }

    /**
     * double2byte
     * 
     * @param d
     *            d
     * 
     * @return byte[]
     */
    public final static byte[] doubleToByteArray(double d) {
        // Takes the raw IEEE 754 bits, which turns every NaN into the one canonical NaN pattern.
        // The 8 bytes come out least significant first, so 1.0 gives 00 00 00 00 00 00 F0 3F.
        long l = Double.doubleToLongBits(d);

        return longToByteArray(l);
    }

    public final static byte[] floatToByteArray(float f) {
        // 1.0f has the bits 0x3F800000, which are written as 00 00 80 3F.
        int i = Float.floatToIntBits(f);

        byte[] b = new byte[4];
        int position = 0;
        b[position++] = (byte) (i & 0xFF);
        b[position++] = (byte) (i >>> 8);
        b[position++] = (byte) (i >>> 16);
        b[position] = (byte) (i >>> 24);

        return b;
    }

    /**
     * Keeps only the low 16 bits of the int, low byte first: 0x1234 gives 34 12, and any higher
     * bits are dropped.
     */
    public final static byte[] shortToByteArray(int i) {
        byte[] b = new byte[2];
        int position = 0;
        b[position++] = (byte) (i & 0xFF);
        b[position] = (byte) (i >>> 8);

        return b;
    }

    /**
     * Only the low 32 bits of the long are written, low byte first, so 0x100000001L gives 01 00 00
     * 00.
     */
    public final static byte[] IntToByteArray(long i) {
        byte[] b = new byte[4];
        int position = 0;
        b[position++] = (byte) (i & 0xFF);
        b[position++] = (byte) (i >>> 8);
        b[position++] = (byte) (i >>> 16);
        b[position] = (byte) (i >>> 24);

        return b;
    }

    /**
     * Writes all eight bytes least significant first, the layout that eightByteToLong reads back;
     * 1L gives 01 followed by seven zero bytes.
     */
    public final static byte[] longToByteArray(long i) {
        byte[] b = new byte[8];
        int position = 0;
        b[position++] = (byte) (i & 0xFF);
        b[position++] = (byte) (i >>> 8);
        b[position++] = (byte) (i >>> 16);
        b[position++] = (byte) (i >>> 24);
        b[position++] = (byte) (i >>> 32);
        b[position++] = (byte) (i >>> 40);
        b[position++] = (byte) (i >>> 48);
        b[position++] = (byte) (i >>> 56);

        return b;
    }

    /**
     * Reads bytes[1] first then bytes[0], so the input is little-endian; 34 12 gives 0x1234.
     */
    public final static short twoByteToShort(byte[] bytes) {
        long result = 0;
        int index = 2;
        for (int i = 0; i < 2; i++) {
            index--;
            long unsignedByte = bytes[index] & 0xFF;
            result = unsignedByte | (result << 8);

        }
        // The cast keeps the low 16 bits, so FF FF gives -1 and not 65535.
        return (short) (result & 0xFFFFFFFFFFFFFFFFL);
    }

    /**
     * Reads little-endian like twoByteToShort. A 2-byte array is read as a sign-extended short, so
     * FF FF yields -1, while the four bytes FF FF 00 00 yield 65535. Longer arrays are read from
     * their first four bytes.
     */
    public final static int fourByteToInt(byte[] bytes) {
        if (bytes.length == 2)
            return twoByteToShort(bytes);
        long result = 0;
        int index = 4;
        for (int i = 0; i < 4; i++) {
            index--;
            long unsignedByte = bytes[index] & 0xFF;
            result = unsignedByte | (result << 8);

        }
        return (int) (result & 0xFFFFFFFFFFFFFFFFL);
    }

    /**
     * Reads the first eight bytes least significant first: 01 followed by seven zeros gives 1, and
     * a set top bit in bytes[7] gives a negative long.
     */
    public final static long eightByteToLong(byte[] bytes) {
        long result = 0;
        int index = 8;
        for (int i = 0; i < 8; i++) {
            index--;
            long unsignedByte = bytes[index] & 0xFF;
            result = unsignedByte | (result << 8);
        }
        return result;
    }

    /**
     * Packs three ranges back to back: input offsets 5–10 go to 0–5, offsets 11–18 go to 6–13 and
     * offsets 19–20 go to 14–15. The input must therefore hold at least 21 bytes.
     */
    public final static byte[] getMetaDataPointer(byte[] bytes) {
        byte[] locator = new byte[16];

        //seid[6],pkid[8],pkid_def[2]
        System.arraycopy(bytes, 5, locator, 0, 6);
        System.arraycopy(bytes, 11, locator, 6, 8);
        System.arraycopy(bytes, 19, locator, 14, 2);
        return locator;
    }

    public final static byte[] setRowid(byte[] locator) //所传进的参数必须依照索引定位char字节的顺序排列
    {
        //change rowid using 4 bytes : low 32 bit first.
        byte[] rowid_high = new byte[4];
        byte[] rowid_low = new byte[4];
        // Works on a clone, so the caller's array keeps its order. Only bytes 6–9 and 10–13
        // change, and each group is reversed in place: 01 02 03 04 at 6–9 becomes 04 03 02 01. The
        // locator needs at least 14 bytes.
        byte[] tmplocator = locator.clone();
        for (int i = 0; i < 4; i++) {
            rowid_low[i] = locator[9 - i];
        }
        for (int i = 0; i < 4; i++) {
            rowid_high[i] = locator[13 - i];
        }
        for (int i = 0; i < 4; i++) {
            tmplocator[6 + i] = rowid_low[i];
        }
        for (int i = 0; i < 4; i++) {
            tmplocator[10 + i] = rowid_high[i];
        }
        return tmplocator;
    }

    /**
     * The result is rowid bytes 4–7 followed by rowid byte 0, so 00 11 22 33 44 55 66 77 gives 44
     * 55 66 77 00. The rowid needs at least 8 bytes.
     */
    public final static byte[] truncate_rowid(byte[] rowid) {
        byte[] new_rowid = new byte[5];
        //分别截上位高4字节和低1字节
        System.arraycopy(rowid, 4, new_rowid, 0, 4);
        System.arraycopy(rowid, 0, new_rowid, 4, 1);
        return new_rowid;
    }

    public final static void setByte(byte[] buf, int off, byte val) {
        buf[off] = val;
    }

    /**
     * The low byte goes at off and the high byte at off+1, so buf needs room for both.
     */
    public final static void setShort(byte[] buf, int off, short val) {

        buf[off] = (byte) (val & 0xff);
        buf[off + 1] = (byte) ((val >> 8) & 0xff);
    }

    /**
     * Writes four bytes from off, least significant first. off is a local copy, so the caller's
     * offset does not move.
     */
    public final static void setInt(byte[] buf, int off, int val) {

        buf[off++] = (byte) (val & 0xff);
        val >>= 8;
        buf[off++] = (byte) (val & 0xff);
        val >>= 8;
        buf[off++] = (byte) (val & 0xff);
        val >>= 8;
        buf[off++] = (byte) (val & 0xff);
        val >>= 8;

    }

    public final static byte getByte(byte[] buf, int off) {
        return buf[off];
    }

    /**
     * Shifting the signed high byte keeps its sign, while the mask stops the low byte from
     * sign-extending. So 34 12 gives 0x1234, and 00 80 gives -32768.
     */
    public final static short getShort(byte[] buf, int off) {
        byte low = buf[off];
        byte high = buf[off + 1];

        return (short) ((high << 8) | (0x00ff & low));
    }

    /**
     * The low half needs the mask because getShort returns a signed value; without it, FF FF 00 00
     * would read as -1 instead of 65535.
     */
    public final static int getInt(byte[] buf, int off) {
        short low = getShort(buf, off);
        short high = getShort(buf, off + 2);

        return (0xffff & low) | high << 16;
    }

    /**
     * Applies the same two-half scheme over eight bytes. The 0xffffffffL mask keeps a low int such
     * as -1 from filling the upper 32 bits.
     */
    public final static long getLong(byte[] buf, int off) {
        int low = getInt(buf, off);
        int high = getInt(buf, off + 4);

        return ((0xffffffffL & low) | ((long) high << 32));

    }

    /**
     * Encodes as UTF-8 when the server is flagged as UTF-8; otherwise it uses UTF-16LE, two bytes
     * per BMP character with the low byte first, so "A" gives 41 00.
     */
    public final static byte[] getBytes(String str, boolean isServerUTF8) {
        byte[] buf = null;

        try {
            if (isServerUTF8)
                buf = str.getBytes("UTF-8");
            else
                buf = str.getBytes("UTF-16LE");
        } catch (UnsupportedEncodingException ex) {
            System.out.println("encoding methods not supported!");
        }

        return buf;
    }

    /**
     * Encodes only the characters from offset up to offset+len. A null str gives null, and a null
     * charsetName uses the platform default. A range past the end of the string throws
     * StringIndexOutOfBoundsException.
     */
    public final static byte[] getBytes(String str, int offset, int len, String charsetName) {
        byte buf[] = null;
        byte byte_src[] = null;

        if (str == null)
            return buf;
        if (charsetName != null) {
            try {
                byte_src = str.substring(offset, offset + len).getBytes(charsetName);
            } catch (UnsupportedEncodingException ex) {
                System.out.println("encoding methods not supported!");
            }
        } else {
            byte_src = str.substring(offset, offset + len).getBytes();
        }

        return byte_src;
    }

    public final static String getString(byte[] buffer, int offset, int bytelen) //获得某个定长字节的值
    {
        if (buffer == null)
            return null;
        // Decodes with the platform default charset, so the same bytes can read differently on
        // machines with different defaults.
        return new String(buffer, offset, bytelen);
    }

    public final static String getString(byte[] buffer, int offset, int byteLen, String charsetName) {
        String str = null;

        if (buffer == null)
            return str;

        if (charsetName == null)
            str = new String(buffer, offset, byteLen);
        else {
            try {
                str = new String(buffer, offset, byteLen, charsetName);
            } catch (UnsupportedEncodingException ex) {
                System.out.println("encoding methods not supported!");
            }
        }

        return str;
    }

    public final static void setString(byte[] buffer, String str, int offset)//放置定长字节的值
    {
        int i, len;
        // Encodes with the platform default charset and copies from offset with no bounds check
        // and no terminator, so the caller must size buffer for every byte.
        byte[] buf = str.getBytes();

        i = 0;
        len = buf.length;
        while (i < len) {
            buffer[offset++] = buf[i++];
        }
    }

    public final static byte[] setStringWithNTS(byte[] buffer, int offset, byte[] buf, boolean isServerUTF8)//放置以零结尾的字节值
    {
        // The terminator length follows the encoding: one zero byte for UTF-8 and two for UTF-16,
        // so the end is a full zero code unit.
        int len;

        if (isServerUTF8)
            len = buf.length + 1;
        else
            len = buf.length + 2;

        if (len + offset > buffer.length) //超出边界需重新分配空间
        {
            // Adds 1024 spare bytes when it grows. For example, a 10-byte buffer with offset 8 and
            // 3 UTF-8 bytes needs 12 bytes, so a 1036-byte array takes its place.
            byte buf2[] = new byte[len + offset + 1024];

            System.arraycopy(buffer, 0, buf2, 0, buffer.length);

            buffer = buf2;
        }

        System.arraycopy(buf, 0, buffer, offset, buf.length);

        buffer[offset + buf.length] = 0;
        if (isServerUTF8 == false)
            buffer[offset + buf.length + 1] = 0;

        // Because the buffer may have been replaced, callers must keep the returned array rather
        // than their old reference.
        return buffer;
    }

    public final static byte[] getBytes(byte[] buffer, int offset, int len) {
        if (buffer == null)
            return null;

        byte[] buf = new byte[len];
        // Makes a plain copy of len bytes from offset; a range outside buffer throws
        // ArrayIndexOutOfBoundsException.
        System.arraycopy(buffer, offset, buf, 0, len);

        return buf;
    }

    public final static byte[] getBytes(byte[] buffer, int offset, int len, String charsetName,
        String destCharsetName) {
        if (buffer == null)
            return null;

        byte[] buf = new byte[len];
        System.arraycopy(buffer, offset, buf, 0, len);

        // Re-encoding only happens when both charsets are given; otherwise the raw copy is
        // returned. A charset that is not supported gives null, as in the String form.
        if (charsetName != null && destCharsetName != null) {
            try {
                String str = new String(buf, charsetName);

                buf = str.getBytes(destCharsetName);
            } catch (UnsupportedEncodingException ex) {
                System.out.println("encoding methods not supported!");
                buf = null;
            }
        }

        return buf;
    }

    public final static byte[] getBytes(char[] buffer, int offset, int len, String charsetName,
        String destCharsetName) {
        if (buffer == null)
            return null;

        // The String holds only chars offset through offset+len-1. The String overload then
        // encodes all of that text, using only destCharsetName.
        String str = new String(buffer, offset, len);

        return getBytes(str, offset, len, charsetName, destCharsetName);
    }

    public final static byte[] getBytes(String str, int offset, int len, String charsetName,
        String destCharsetName) {
        byte buf[] = null;

        if (str == null)
            return null;

        // This overload encodes the whole string with destCharsetName, or with the platform
        // default when it is null; offset, len and charsetName do not affect the result.
        if (destCharsetName != null) {
            try {
                buf = str.getBytes(destCharsetName);
            } catch (UnsupportedEncodingException ex) {
                System.out.println("encoding methods not supported!");
            }
        } else {
            buf = str.getBytes();
        }

        return buf;
    }

    public final static String bytesToHexString(byte[] bs) {
        if (bs == null)
            return null;
        if (bs.length == 0)
            return "";

        String hexDigits = "0123456789ABCDEF";
        String ret = "";

        for (int i = 0; i < bs.length; i++) {
            // Masking with 0xf0 before the shift drops the sign-extended bits of a negative byte,
            // so (byte)0xFF gives F and F, and {0x0A, (byte)0xFF} yields "0AFF".
            int high = (((0xf0) & (bs[i])) >> 4) & (0x0f);
            int low = (0x0f) & (bs[i]);
            ret += hexDigits.charAt(high);
            ret += hexDigits.charAt(low);
        }

        return ret;
    }

    /**
     * Formats only the low 8 bits of num as two uppercase hex digits, high digit first: 0x1AB
     * gives "AB" and 5 gives "05".
     */
    public final static String intToHex(int num) {
        String ret = "";

        for (int i = 0; i < 2; i++) {
            int digit;

            if (i == 0) {
                digit = num & 0xf0;
                digit >>= 4;
            } else
                digit = num & 0x0f;

            if (digit < 10)
                ret += digit;
            else {
                switch (digit) {
                case 10:
                    ret += "A";
                    break;
                case 11:
                    ret += "B";
                    break;
                case 12:
                    ret += "C";
                    break;
                case 13:
                    ret += "D";
                    break;
                case 14:
                    ret += "E";
                    break;
                case 15:
                    ret += "F";
                    break;
                default:
                    return "";
                }
            }
        }

        return ret;
    }

}
