/*
 * Frames a command byte and an optional payload as [head][length][cmd][data...][crc][0xAA], and
 * parses such frames back; encode and decode share this layout and the same CRC8 check over the
 * bytes starting at offset 1.
 */
package com.lanvatec.locksdk.base;

public class BLEMessage {
    private byte head;
    private byte cmd;
    private byte[] data;

    public BLEMessage(byte head, byte cmd, byte[] data) {
        this.setHead(head);
        this.setCmd(cmd);
        this.setData(data);
    }

    public static BLEMessage decode(byte[] raw) {
        int len = raw.length;
        // Five bytes is the frame with no payload: head, length, cmd, crc and trailer.
        if (len < 5) return null;

        byte crc = CRC8.calcCrc8(raw, 1, len - 3);
        if (crc != raw[len - 2]) return null;
        byte head = raw[0];
        byte cmd = raw[2];
        byte[] data = null;
        if (len > 5) {
            int datalen = len - 5;
            data = new byte[datalen];
            System.arraycopy(raw, 3, data, 0, datalen);
        }
        BLEMessage msg = new BLEMessage(head, cmd, data);
        return msg;
    }

    public byte[] encode() {
        int datalen = (data == null) ? 0 : data.length;
        int len = datalen + 5;
        byte[] raw = new byte[len];
        raw[0] = head;
        // The length byte counts cmd plus payload: two data bytes give a 7-byte frame with raw[1]
        // = 3, the CRC at raw[5] and 0xAA at raw[6].
        raw[1] = (byte) (len - 4);
        raw[2] = cmd;

        if (data != null) System.arraycopy(data, 0, raw, 3, datalen);

        raw[len - 2] = CRC8.calcCrc8(raw, 1, len - 3);
        raw[len - 1] = (byte) 0xAA;
        return raw;
    }

    public byte getCmd() {
        return cmd;
    }

    public byte[] getData() {
        return data;
    }

    public byte getHead() {
        return head;
    }

    public void setCmd(byte cmd) {
        this.cmd = cmd;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setHead(byte head) {
        this.head = head;
    }
}
