// Stand-in for the Lanvatec lock SDK (not served): the frame checksum BLEMessage uses. A standard
// CRC-8 (polynomial 0x07, initial value 0, no reflection, no final XOR).
package com.lanvatec.locksdk.base;

public final class CRC8 {
    private CRC8() {
    }

    /** CRC-8 over length bytes of data, starting at offset. */
    public static byte calcCrc8(byte[] data, int offset, int length) {
        int crc = 0;
        for (int i = offset; i < offset + length; i++) {
            crc ^= data[i] & 0xFF;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x80) != 0 ? ((crc << 1) ^ 0x07) & 0xFF : (crc << 1) & 0xFF;
            }
        }
        return (byte) crc;
    }
}
