/*
 * Converts between byte arrays and lowercase two-digit hex text. It also reads a byte array from a
 * stream, either by an unsigned two-byte big-endian length prefix or up to end of stream.
 * hexStringToBytes depends on the private charToByte lookup, and HttpUtils.send uses readBytes
 * without a prefix to collect response bodies.
 */
package com.brivofen.gm.util;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 二进制工具类
 *
 */
public class BinaryUtils {

    /**
     * 将byte数组转文十六进制字符串
     * @param src byte数组
     * @return hex字符串
     */
    public static String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder();
        // Null or empty input returns null, not an empty string.
        if (src == null || src.length <= 0) {
            return null;
        }
        for (int i = 0; i < src.length; i++) {
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v);
            // Values below 16 get a leading zero so each byte takes exactly two characters, e.g.
            // 10 becomes "0a" rather than "a".
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }



    private static byte charToByte(char c) {
        // Returns the character's position in the lowercase digit table, so 'a' gives 10; a
        // character not in the table gives -1.
        return (byte) "0123456789abcdef".indexOf(c);
    }

    /**
     * 将H E X字符串转换为byte数组
     * @param hexString 要转换的字符串
     * @return byte[]
     */
    public static byte[] hexStringToBytes(String hexString) {
        if (hexString == null || hexString.equals("")) {
            return null;
        }
        // Lowercasing lets uppercase digits match the lowercase table in charToByte.
        hexString = hexString.toLowerCase();
        // Integer division drops a trailing odd character, so "abc" yields one byte.
        int length = hexString.length() / 2;
        char[] hexChars = hexString.toCharArray();
        byte[] d = new byte[length];
        for (int i = 0; i < length; i++) {
            int pos = i * 2;
            // The first digit becomes the high four bits and is OR'd with the second: "3f" gives
            // 3<<4 | 15 = 63.
            d[i] = (byte) (charToByte(hexChars[pos]) << 4 | charToByte(hexChars[pos + 1]));
        }
        return d;
    }

    /**
     * 从给定的流 中读出一个byte数组
     *
     * @param  in 要读的流
     * @param hasLength
     *            如果为 <code>true</code>,那么此流第一个short代表数组大小
     * @return 读出来的byte数组
     * @throws IOException
     *             如果读取流错误
     */
    public static final byte[] readBytes(final InputStream in, final boolean hasLength)
            throws IOException {
        final DataInputStream dis = new DataInputStream(in);
        int length = 0;
        int offset = 0;
        if (hasLength) {
            // Masking treats the prefix as unsigned, giving lengths from 0 to 65535.
            length = dis.readShort() & 0xFFFF;
            final byte[] bytes = new byte[length];
            int rd = 0;
            while (offset < length) {
                rd = dis.read(bytes, offset, length - offset);
                // If the stream ends early the loop stops, the unread tail of the array stays
                // zero, and the array is still returned at full length.
                if (rd <= 0) {
                    break;
                }
                offset += rd;
            }
            return bytes;
        } else {
            // 没有长度前缀时读到流结束
            final ByteArrayOutputStream outBytes = new ByteArrayOutputStream(
                    128);
            final byte[] readBuffer = new byte[128];
            int n;
            // Each pass appends only the n bytes actually read, until read reports end of stream
            // with -1.
            while ((n = dis.read(readBuffer)) != -1) {
                outBytes.write(readBuffer, 0, n);
            }
            return outBytes.toByteArray();
        }
    }

}
