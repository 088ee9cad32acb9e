/*
 * Pins the box protocol helpers: CRC-16 over hex text, hex text to bytes and back, and how the
 * auth key, control key and rolling code derive from the static keys and randoms. It also pins the
 * 32-byte plain frame that each command builds before encryption. Each frame test decrypts the
 * output with the matching key and checks every field through assertFrame.
 */
package com.velnovan.nf.datautil.bluebox;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BleUtilsTest {

    /** The keys are the box's defaults; an app screen that ran before (a car's Bluetooth fallback) may have set others. */
    @Before
    public void fixRandoms() {
        BleUtils.RANDOM_1 = "12345678";
        BleUtils.RANDOM_2 = "87654321";
        BleUtils.MASTER_KEY = "0FAE1E2CC1078D54D9C2BF1C6B3DA969";
        BleUtils.MASTER_RANDOM = "000102030405060708090A0B0C0D0E0F";
        BleUtils.BLE_KEY = "01020304";
    }

    @Test
    public void crc16IsCcittFalseOverTheHexBytesAndPaddedToFourDigits() {
        // The input is read as hex bytes, not as characters. 0D2E shows that a result below 0x1000
        // keeps its leading zero, so the output always fills four digits.
        assertEquals("29B1", BleUtils.getCrc16("313233343536373839"));
        assertEquals("0D2E", BleUtils.getCrc16("0001"));
    }

    @Test
    public void hexTextAndBytesConvertBothWays() {
        // Spaces are skipped and lower-case digits are accepted.
        byte[] bytes = BleUtils.hexStr2Bytes("0a ff 10");
        assertArrayEquals(new byte[]{0x0A, (byte) 0xFF, 0x10}, bytes);
        // Output is upper case with a space after every byte, including the last, which is why
        // hex() strips spaces.
        assertEquals("0A FF 10 ", BleUtils.byte2HexStr(bytes));
    }

    @Test
    public void keysComeFromTheMasterKeyAndTheTwoRandoms() {
        // Each byte is MASTER_KEY XOR MASTER_RANDOM: 0x0F^0x00=0x0F, 0xC6^0x01=0xC7,
        // 0xD1^0x02=0xD3, and so on.
        assertEquals("0FB29FF9E4DE172A1D3454A2FF4242D3", hex(BleUtils.getEncryptKey()));
        // RANDOM_1 then RANDOM_2, repeated to fill 16 bytes.
        assertEquals("12345678876543211234567887654321", hex(BleUtils.getControlEncryptKey()));
        // 0x12^0x87, 0x34^0x65, 0x56^0x43, 0x78^0x21
        assertEquals("95511559", BleUtils.getRollData().toUpperCase());
    }

    @Test
    public void controlFrameCarriesHeaderRollingCodeKeyCommandAndCrc() throws Exception {
        // Expected six-byte command field for each control type; all of them share header 39D6 and
        // rolling code 95511559.
        String[][] commands = {
                {BleUtils.BLE_TYPE_LOCK, "0102F0000000"},
                {BleUtils.BLE_TYPE_UNLOCK, "0101FC000000"},
                {BleUtils.BLE_TYPE_SEARCHING_CAR, "010890000000"},
                {BleUtils.BLE_TYPE_POWER_ON, "0106C0000000"},
                {BleUtils.BLE_TYPE_POWER_OFF, "010620000000"},
        };
        for (String[] command : commands) {
            // Control frames are encrypted with the control key, so decrypting with it must give
            // back the plain frame.
            String plain = hex(BleUtils.decrypt(BleUtils.getControlEncryptKey(), BleUtils.getBleData(command[0])));
            assertFrame(plain, "39D6", "95511559", command[1]);
        }
        String returnCar = hex(BleUtils.decrypt(BleUtils.getControlEncryptKey(), BleUtils.getBleData(BleUtils.BLE_TYPE_RETURN_CAR)));
        // Return-car uses its own header 40E5 and an all-zero command field.
        assertFrame(returnCar, "40E5", "95511559", "000000000000");
    }

    @Test
    public void authFrameSendsBothRandomsUnderTheMasterKey() throws Exception {
        // The auth frame is encrypted under the key derived from the master key. It puts RANDOM_2
        // in the rolling slot and RANDOM_1 in bytes 8 to 11.
        String plain = hex(BleUtils.decrypt(BleUtils.getEncryptKey(), BleUtils.getBleData(BleUtils.BLE_TYPE_AUTH)));
        assertFrame(plain, "38C7", "87654321", "000000000000");
        assertEquals("12345678", plain.substring(16, 24));
    }

    /**
     * A plain frame is 32 bytes written as 64 hex digits: header and 0001 (bytes 0-3), rolling
     * code (4-7), a slot only auth fills (8-11), BLE_KEY and 06 (12-16), command (17-22), CRC-16
     * of bytes 0-22 (23-24), then seven zero bytes.
     */
    private static void assertFrame(String plain, String header, String rolling, String command) {
        assertEquals(64, plain.length());
        assertEquals(header + "0001", plain.substring(0, 8));
        assertEquals(rolling, plain.substring(8, 16));
        assertEquals(BleUtils.BLE_KEY + "06", plain.substring(24, 34));
        assertEquals(command, plain.substring(34, 46));
        assertEquals(BleUtils.getCrc16(plain.substring(0, 46)), plain.substring(46, 50));
        assertEquals("00000000000000", plain.substring(50));
    }

    private static String hex(byte[] bytes) {
        return BleUtils.byte2HexStr(bytes).replace(" ", "");
    }
}
