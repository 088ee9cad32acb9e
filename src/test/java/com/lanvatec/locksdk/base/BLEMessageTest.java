/*
 * Checks the lock frame format: a CRC-8 with polynomial 0x07 starting from zero, and frames laid
 * out as head, length, command, data, checksum and tail that encode and then decode back to the
 * same fields. It also shows that a wrong checksum or a truncated frame decodes to null, and that
 * a frame without data decodes with null data.
 */
package com.lanvatec.locksdk.base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.nio.charset.StandardCharsets;

public class BLEMessageTest {

    @Test
    public void crc8IsPolynomial07FromZero() {
        // "123456789" is the usual check input for CRC algorithms; for polynomial 0x07 starting
        // from zero it yields 0xF4.
        byte[] check = "123456789".getBytes(StandardCharsets.US_ASCII);
        assertEquals((byte) 0xF4, CRC8.calcCrc8(check, 0, check.length));
    }

    @Test
    public void frameIsHeadLengthCmdDataCrcAndTail() {
        // Expected layout: head 0x55, length 3 (the command plus two data bytes), command 0x01,
        // the data, the CRC, then tail 0xAA, seven bytes in all.
        byte[] raw = new BLEMessage((byte) 0x55, (byte) 0x01, new byte[]{0x10, 0x20}).encode();
        // The checksum covers the length, command and data only, not the head or tail.
        byte crc = CRC8.calcCrc8(new byte[]{0x03, 0x01, 0x10, 0x20}, 0, 4);
        assertArrayEquals(new byte[]{0x55, 0x03, 0x01, 0x10, 0x20, crc, (byte) 0xAA}, raw);

        BLEMessage decoded = BLEMessage.decode(raw);
        assertEquals(0x55, decoded.getHead());
        assertEquals(0x01, decoded.getCmd());
        assertArrayEquals(new byte[]{0x10, 0x20}, decoded.getData());
    }

    @Test
    public void badChecksumOrShortFrameIsRejectedAndEmptyPayloadIsNull() {
        byte[] raw = new BLEMessage((byte) 0x55, (byte) 0x02, new byte[]{0x01}).encode();
        // Flips the low bit of the first data byte so the stored checksum no longer matches.
        raw[3] ^= 0x01;
        assertNull(BLEMessage.decode(raw));
        // Four bytes lacking the 0xAA tail must not decode.
        assertNull(BLEMessage.decode(new byte[]{0x55, 0x01, 0x02, 0x00}));

        // A null payload encodes as a frame with no data bytes, and decoding gives null data
        // rather than an empty array.
        BLEMessage empty = BLEMessage.decode(new BLEMessage((byte) 0x55, (byte) 0x03, null).encode());
        assertEquals(0x03, empty.getCmd());
        assertNull(empty.getData());
    }
}
