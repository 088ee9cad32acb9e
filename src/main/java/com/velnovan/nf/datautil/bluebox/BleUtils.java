/*
 * Builds AES-encrypted command packets for a Bluetooth box and keeps the protocol values they
 * read. getBleData assembles hex text of a type prefix, the "0001" field, random data, BLE_KEY, a
 * fixed payload per command type and a CRC-16, pads it to 32 bytes and encrypts it with
 * AES/ECB/NoPadding. Authentication packets use getEncryptKey, the XOR of MASTER_KEY and
 * MASTER_RANDOM; every other type uses getControlEncryptKey, built from RANDOM_1 and RANDOM_2.
 */
package com.velnovan.nf.datautil.bluebox;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class BleUtils {

    public static String BLE_FAIL = "FFFF";
    public static String BLE_AUTH_RES = "A857";
    public static String BLE_CONTROL_SUCCESS = "A956";
    public static String BLE_RETURN_CAR_RES = "B075";
    public static String BLE_KEY = "01020304";
    // Declared before RANDOM_1/RANDOM_2 so it is initialized when they are.
    private static final SecureRandom SECURE_RANDOM = new SecureRandom();
    /**
     * Each is eight random decimal digits chosen once at class load; the auth packet, the rolling
     * data and the control key all read the current values, so replacing them changes all three
     * together.
     */
    public static String RANDOM_1 = getRandom();
    public static String RANDOM_2 = getRandom();
    public static final String BLE_TYPE_POWER_ON = "BLE_TYPE_POWER_ON";
    public static final String BLE_TYPE_POWER_OFF = "BLE_TYPE_POWER_OFF";
    public static final String BLE_TYPE_UNLOCK = "BLE_TYPE_UNLOCK";
    public static final String BLE_TYPE_LOCK = "BLE_TYPE_LOCK";
    public static final String BLE_TYPE_SEARCHING_CAR = "BLE_TYPE_SEARCHING_CAR";
    public static final String BLE_TYPE_AUTH = "BLE_TYPE_AUTH";
    public static final String BLE_TYPE_RETURN_CAR = "BLE_TYPE_RETURN_CAR";
    public static String MASTER_KEY = "0FAE1E2CC1078D54D9C2BF1C6B3DA969";
    public static String MASTER_RANDOM = "000102030405060708090A0B0C0D0E0F";
    public static final int TYPE_WL = 1;
    public static final int TYPE_BJ = 0;
    public static int boxType = TYPE_BJ;
    public static boolean ALREADY_AUTH = false;
    public static String CUR_CMD = "";
    public static String WAIT_SEND_CMD = "";

    public static String byte2HexStr(byte[] b) {
        if (b == null || b.length <= 0) return "";
        StringBuilder sb = new StringBuilder(b.length);
        for (byte aB : b) {
            // Each byte becomes two uppercase hex digits plus a space, so {0x0A, -1} gives "0A FF
            // " with a trailing space; hexStr2Bytes strips the spaces back out.
            sb.append(String.format("%02X ", aB));
        }
        return sb.toString();
    }

    /**
     * Inverse of encrypt2Java with the same key; with NoPadding the input must be a whole number
     * of 16-byte blocks.
     */
    public static byte[] decrypt(byte[] key, byte[] clear)
            throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
        return cipher.doFinal(clear);
    }

    public static byte[] encrypt2Java(byte[] key, byte[] clear) throws Exception {
        // 使用密钥创建密钥规范。
        SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
        // 初始化加密实例。
        Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec); // 使用指定的密钥和默认的随机源初始化这个 Cipher 对象。
        return cipher.doFinal(clear); // 加密缓冲区中的数据
    }

    public static byte[] getBleData(String type) {
        StringBuilder builder = new StringBuilder();
        if (type.equals(BLE_TYPE_RETURN_CAR)) {
            builder.append("40E5");
        } else if (type.equals(BLE_TYPE_AUTH)) {
            builder.append("38C7");
        } else {
            builder.append("39D6");
        }
//        CMD
        builder.append("0001");
        if (type.equals(BLE_TYPE_AUTH)) {
            // Auth sends the stored RANDOM_2 then RANDOM_1; other types send the rolling XOR of
            // those two plus a fresh random that is not kept.
            builder.append(RANDOM_2).append(RANDOM_1);
        } else {
            builder.append(getRollData()).append(getRandom());
        }
        builder.append(BLE_KEY)
                .append("06");
        // So far 4+4+16+8+2 hex digits, and the six-byte payload brings it to 23 bytes. A type not
        // listed adds nothing, giving 26 bytes in the end, which NoPadding rejects below.
        switch (type) {
            case BLE_TYPE_LOCK:
                builder.append("0102F0000000");
                break;
            case BLE_TYPE_UNLOCK:
                builder.append("0101FC000000");
                break;
            case BLE_TYPE_POWER_ON:
                builder.append("0106C0000000");
                break;
            case BLE_TYPE_POWER_OFF:
                builder.append("010620000000");
                break;
            case BLE_TYPE_SEARCHING_CAR:
                builder.append("010890000000");
                break;
            case BLE_TYPE_AUTH:
                builder.append("000000000000");
                break;

            case BLE_TYPE_RETURN_CAR:
                builder.append("000000000000");
                break;
        }
        String s = getCrc16(builder.toString());
        builder.append(s);
        // Two CRC bytes make 25 bytes and seven zero bytes make 32, two AES blocks, as NoPadding
        // requires.
        builder.append("00000000000000");
        LogUtils.i("mingwen Data", "getBleData: " + builder.toString());
        byte[] source = hexStr2Bytes(builder.toString());
        // Starts as 32 zero bytes, which is what is returned if encryption throws.
        byte[] encryptData = new byte[32];
        try {
            if (type.equals(BLE_TYPE_AUTH)) {
                encryptData = encrypt2Java(getEncryptKey(), source);
            } else {

                // Byte 19 is the third payload byte; these flags are only logged and do not change
                // the packet.
                boolean centerUnlock = (source[19] & 0x02) == 0x02;
                boolean hoodUnlock = (source[19] & 0x04) == 0x04;
                boolean trunkUnlock = (source[19] & 0x08) == 0x08;

                boolean rrDoor = (source[19] & 0x10) == 0x10;
                boolean lrDoor = (source[19] & 0x20) == 0x20;
                boolean rfDoor = (source[19] & 0x40) == 0x40;
                boolean lfDoor = (source[19] & 0x80) == 0x80;
                LogUtils.d("centerUnlock:" + centerUnlock + " hoodUnlock:" + hoodUnlock + " trunkUnlock:" + trunkUnlock +
                        " rrDoorUnlock:" + rrDoor + " lrDoorUnlock:" + lrDoor + " rfDoorUnlock:" + rfDoor + " lfDoorUnlock:" + lfDoor);
                encryptData = encrypt2Java(getControlEncryptKey(), source);
            }
            LogUtils.i("encryptData", "getBleData: " + byte2HexStr(encryptData));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encryptData;
    }

    public static byte[] getControlEncryptKey() {
        // Two randoms written twice give 4+4+4+4 bytes, a 16-byte AES-128 key.
        String result = RANDOM_1 + RANDOM_2 + RANDOM_1 + RANDOM_2;
        return hexStr2Bytes(result);
    }

    public static String getCrc16(String data) {
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            if (i % 2 == 0) {
                // Reads one byte per two hex digits, so data must have even length; an odd
                // trailing digit makes substring throw.
                list.add(Integer.valueOf(data.substring(i, i + 2), 16));
            }
        }
        int crc = 0xFFFF;
        for (int i = 0; i < list.size(); i++) {
            for (int b = 0; b < 8; b++) {
                // True when the register's top bit differs from the current data bit, taken most
                // significant first; the register is then shifted and XORed with 0x1021, starting
                // from 0xFFFF.
                boolean ff = ((crc & 0x8000) >> 8 ^ (list.get(i) << b & 0x80)) != 0;
                crc <<= 1;
                if (ff) {
                    crc ^= 0x1021;
                }
            }

        }
        crc &= 0xFFFF;
        String hexString = Integer.toHexString(crc);
        hexString = hexString.toUpperCase();
        // Left-pads to four digits, e.g. 0x1A3 becomes "01A3".
        hexString = "0000".substring(0, 4 - hexString.length()) + hexString;
        return hexString;
    }

    public static byte[] getEncryptKey() {
        String key = MASTER_KEY;
        String random = MASTER_RANDOM;
        byte[] keyBytes = hexStr2Bytes(key);
        byte[] randomBytes = hexStr2Bytes(random);
        StringBuilder stringBuilder = new StringBuilder();
        // Both strings are 32 hex digits, so this XORs 16 byte pairs into a 16-byte key; single
        // digits are zero-padded so each byte keeps two characters.
        for (int i = 0; i < key.length() / 2; i++) {
            String s = Integer.toHexString((keyBytes[i] ^ randomBytes[i]) & 0xff);
            if (s.length() == 1) {
                s = "0" + s;
            }
            stringBuilder.append(s);
        }
        return hexStr2Bytes(stringBuilder.toString());
    }

    public static byte[] hexStr2Bytes(String hexString) {
        hexString = hexString.replace(" ", "");
        hexString = hexString.toUpperCase(Locale.US);
        // An odd trailing digit is ignored, and a non-hex character makes Integer.decode throw
        // NumberFormatException. Example: "0a ff" gives {0x0A, (byte) 0xFF}.
        int length = hexString.length() / 2;
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            String hex = hexString.substring(i * 2, i * 2 + 1) +
                    hexString.substring(i * 2 + 1, i * 2 + 2);
            String val = "0x" + hex;
            bytes[i] = (byte) (Integer.decode(val) & 0xff);
        }
        return bytes;
    }

    public static String getRandom() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            // Digits 0-9 only, so read as hex the eight characters are 4 bytes whose every nibble
            // is 0-9.
            int randomInt = SECURE_RANDOM.nextInt(10);
            builder.append(randomInt);
        }
        return builder.toString();
    }

    public static String getRollData() {
        // The fallback "00000000" keeps this field eight digits long, so the packet still comes to
        // 32 bytes.
        if (!StringUtils.isEmpty(RANDOM_1) && !StringUtils.isEmpty(RANDOM_2)) {
            byte[] bytes = hexStr2Bytes(RANDOM_1);
            byte[] bytes1 = hexStr2Bytes(RANDOM_2);
            String result = "";
            for (int i = 0; i < bytes.length; i++) {
                String s = Integer.toHexString((bytes[i] ^ bytes1[i]) & 0xff);
                if (s.length() == 1) {
                    s = "0" + s;
                }
                // Example: "12345678" XOR "11111111" gives 03 25 47 69, i.e. "03254769";
                // toHexString yields lowercase, which hexStr2Bytes uppercases later.
                result += s;
            }
            LogUtils.i("&&&&&", "getRollData: " + result);
            return result;
        }
        return "00000000";

    }
}
