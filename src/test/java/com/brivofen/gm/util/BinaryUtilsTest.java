/*
 * Checks BinaryUtils' hex conversion in both directions, its null result for null or empty input,
 * and its stream reading with and without a length prefix.
 */
package com.brivofen.gm.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class BinaryUtilsTest {

    @Test
    public void bytesToHexAndBack() {
        byte[] bytes = {0x0a, (byte) 0x80, (byte) 0xff, 0x7f};
        // The output uses two lowercase digits per byte, read as unsigned, so (byte) 0x80 gives
        // "80". Parsing also accepts uppercase.
        assertEquals("0a80ff7f", BinaryUtils.bytesToHexString(bytes));
        assertArrayEquals(bytes, BinaryUtils.hexStringToBytes("0A80FF7F"));
    }

    @Test
    public void nullOrEmptyInputGivesNull() {
        assertNull(BinaryUtils.bytesToHexString(null));
        assertNull(BinaryUtils.bytesToHexString(new byte[0]));
        assertNull(BinaryUtils.hexStringToBytes(null));
        assertNull(BinaryUtils.hexStringToBytes(""));
    }

    @Test
    public void readBytesWithALengthPrefix() throws IOException {
        // With the prefix flag, the first two bytes give the length big-endian (0, 3 gives 3), and
        // the trailing 9 is left unread.
        assertArrayEquals(new byte[]{1, 2, 3},
                BinaryUtils.readBytes(new ByteArrayInputStream(new byte[]{0, 3, 1, 2, 3, 9}), true));
        // A prefix of 4 with only two bytes after it fills the missing bytes with zeros instead of
        // failing.
        assertArrayEquals(new byte[]{1, 2, 0, 0},
                BinaryUtils.readBytes(new ByteArrayInputStream(new byte[]{0, 4, 1, 2}), true));
    }

    @Test
    public void readBytesToTheEndOfTheStream() throws IOException {
        // 300 bytes cycle through every byte value, 0 to 255 and then 0 to 43.
        byte[] bytes = new byte[300];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) i;
        }
        assertArrayEquals(bytes, BinaryUtils.readBytes(new ByteArrayInputStream(bytes), false));
    }
}
