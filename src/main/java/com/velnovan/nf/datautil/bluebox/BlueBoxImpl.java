/*
 * Drives a car's Bluetooth box: sendCmd writes a command to a connected controller, or first
 * connects, and the connect listener resends the pending command (curCmd) once the connection
 * succeeds. Replies come back through onReadResult and are parsed by BleUtils.boxType: type 0
 * replies are text chunks gathered in resStr until a length prefix is satisfied, and type 1
 * replies are hex frames cut at fixed offsets. Outcomes go to a single BlueBoxListener as tips,
 * car info, or return success or failure. curCmd, resStr, resultLen and errorData carry state
 * between calls, and the static isWriting flag drops new commands for one second after each
 * sendCmd.
 */
package com.velnovan.nf.datautil.bluebox;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.velnovan.nf.datautil.util.StringUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.xutils.x;

/**
 * 操作蓝牙
 */
public class BlueBoxImpl {

    /**
     * Lazily created shared instance; volatile so the double-checked locking in of() never hands
     * out a half-built object.
     */
    private static volatile BlueBoxImpl instance;
    /**
     * Static, so every instance shares it; keyed both by the three-digit codes getErrorCode
     * returns and by the two-character type codes it passes through unchanged.
     */
    public static HashMap<String, String> bleErrorCodeMap = new HashMap<>();
    public static HashMap<String, String> bleControlCodeMap = new HashMap<>();
    /**
     * Static guard set by sendCmd before a write and cleared by a task posted 1000 ms later, so it
     * spans all instances.
     */
    public static boolean isWriting = false;
    /**
     * Three-digit codes that getErrorCode returns and that key bleErrorCodeMap; none collides with
     * the two-character keys added below.
     */
    private final String ACC_ON = "111";
    private final String LIGHT_ON = "112";
    private final String DOOR_OPENED = "113";
    private final String B_DOOR_OPENED = "114";
    private final String CAR_RUNNING = "115";
    private final String GEAR_NOT_N = "116";
    private final String POWER_OFF_ERROR = "117";
    private final String KEY_ERROR = "118";
    private final String LOW_POWER = "119";
    private final String LR_LIGHT_ERROR = "120";
    private final String CMD_CONFLICT = "121";
    private final String WINDOW_ERROR = "122";
    private final String HORN_ERROR = "123";
    private final String POWER_ON_ERROR = "124";
    private final String UN_CHARGE = "125";
    /**
     * Stays null until connectCarBlueBox first runs; sendLockCmd, sendSearchCmd and sendUnlockCmd
     * dereference it without a check.
     */
    private IBlueBoxController controller;
    /**
     * 蓝牙模块的读写回调
     */
    private BlueBoxListener blueBoxListener;

    /**
     * Pending command: set by sendCmd, resent from onConnectSuccess, and cleared by onSendCmdEnd
     * so a later reconnect does not send it again.
     */
    private String curCmd = null;

    /**
     * Holds type 0 reply chunks across onReadResult callbacks; emptied by sendCmd, by a completed
     * reply, and by parserBox0 and parserBoxError.
     */
    private final StringBuilder resStr = new StringBuilder();

    /**
     * Expected reply length read from the digits before the first '|'; 0 means the length is not
     * known yet.
     */
    private int resultLen = 0;
    /**
     * Replaced by getErrorCode on each call and handed to onReturnFailed by parseWLData right
     * after, so it always describes the latest failure frame.
     */
    private ErrorResult errorData;
    /**
     * Written by sendLockCmd, sendSearchCmd and sendUnlockCmd; sendCmd and parseWLData use
     * BleUtils.CUR_CMD instead.
     */
    public String currentCmd = "";

    public BlueBoxImpl() {
        // The maps are static, so each construction puts the same entries again and just
        // overwrites equal values.
        addMapData();
    }

    private void addMapData() {
        bleErrorCodeMap.put(ACC_ON, "车辆未熄火");
        bleErrorCodeMap.put(LIGHT_ON, "车灯未关闭");
        bleErrorCodeMap.put(POWER_OFF_ERROR, "设置防盗失败");
        bleErrorCodeMap.put(UN_CHARGE, "车辆未充电");
        bleErrorCodeMap.put(POWER_ON_ERROR, "解除防盗失败");
        bleErrorCodeMap.put(HORN_ERROR, "喇叭异常");
        bleErrorCodeMap.put(WINDOW_ERROR, "车窗升降异常");
        bleErrorCodeMap.put(CMD_CONFLICT, "指令冲突");
        bleErrorCodeMap.put(LR_LIGHT_ERROR, "转向灯异常");
        bleErrorCodeMap.put(LOW_POWER, "小电瓶电压低");
        bleErrorCodeMap.put(KEY_ERROR, "智能钥匙异常");
        bleErrorCodeMap.put(GEAR_NOT_N, "档位不在N或P档");
        bleErrorCodeMap.put(DOOR_OPENED, "车门未关紧");
        bleErrorCodeMap.put(B_DOOR_OPENED, "后备箱未关紧");
        bleErrorCodeMap.put(CAR_RUNNING, "车辆行驶中");


        // Raw type codes: getErrorCode returns the first two characters unchanged when the type is
        // neither "11" nor "12", and those are looked up here.
        bleErrorCodeMap.put("05", "数据长度错误");
        bleErrorCodeMap.put("07", "指令冲突");
        bleErrorCodeMap.put("08", "指令超时");
        bleErrorCodeMap.put("0B", "UCU 无响应");
        bleErrorCodeMap.put("13", "CRC 校验失败");
        bleErrorCodeMap.put("16", "BCM 超时无响应");
        bleErrorCodeMap.put("1E", "用户 bleKey 校验失败");
        bleErrorCodeMap.put("7F", "用户 bleKey 不存在");


        // Keyed by BleUtils.CUR_CMD when parseWLData gets a control-success frame; a key that is
        // missing here gives a null tip text.
        bleControlCodeMap.put("BLE_TYPE_UNLOCK", "蓝牙解锁车门成功");
        bleControlCodeMap.put("BLE_TYPE_LOCK", "蓝牙锁车门成功");
        bleControlCodeMap.put("BLE_TYPE_SEARCHING_CAR", "蓝牙寻车鸣笛成功");
        bleControlCodeMap.put("BLE_TYPE_POWER_OFF", "蓝牙高压设防成功");
        bleControlCodeMap.put("BLE_TYPE_POWER_ON", "蓝牙解除高压设防成功");
    }

    /**
     * 建立与从车蓝牙之间的连接
     *
     * @param toReturn    是否处于还车
     * @param carBlueBox  车辆蓝牙设备
     * @param context     上下文
     */
    private void connectCarBlueBox(String carBlueBox, Context context, boolean toReturn) {
        // The listener captures this call's carBlueBox, context and toReturn, so every reply
        // parsed through it uses that toReturn value and every resend uses that device.
        controller = BlueBoxControllerProvider.getInstance(carBlueBox
                , BleUtils.boxType
                , new DefaultConnectRule()
                , new DefaultConfig()
                , context
                , new IBlueBoxController.BlueBoxStateListener<String>() {
                    @Override
                    public void onConnectFailure() {
                        // A failed connect hides the loading state, reports disconnection and
                        // shows a failure tip; curCmd is kept.
                        LogUtils.d("blueBox", "onConnectFailure");
                        if (blueBoxListener != null) {
                            blueBoxListener.dismissLoading();
                            blueBoxListener.onBluDisConn();
                            blueBoxListener.showResultTips("蓝牙连接车辆失败", false);
                        }
                    }

                    @Override
                    public void onConnectSuccess() {

                        if (blueBoxListener != null) {
                            blueBoxListener.onBluConn();
                        }
                        LogUtils.d("blueBox", "onConnectSuccess");
                        // sendCmd's connect path did not set isWriting, so this resend writes now
                        // unless another write started within the last second.
                        if (StringUtils.isNotEmpty(curCmd)) {
                            sendCmd(context, carBlueBox, curCmd, toReturn);
                        }
                    }

                    @Override
                    public void onDisConnected() {
                        LogUtils.d("blueBox", "onDisConnected");
                        if (blueBoxListener != null) {
                            blueBoxListener.onBluDisConn();
                            blueBoxListener.dismissLoading();
                        }
                        ToastUtils.showShort("已断开连接");
                    }

                    @Override
                    public void onSendCmdEnd() {
                        curCmd = null;
                    }

                    @Override
                    public void onReadResult(String data) {
                        LogUtils.d("blueBox onReadResult", data);

                        // boxType 1 means hex frames and 0 means text replies; any other value
                        // drops the data.
                        if (BleUtils.boxType == 1) {
                            parseWLData(data, toReturn);
                        } else if (BleUtils.boxType == 0) {
                            parseBJData(data, toReturn);
                        }
                    }
                });
    }

    /**
     * codeA8 comes from chars 20–28 of a failure frame: the first two characters choose the layout
     * ("11" or "12"), and the rest is decoded by hexStr2Bytes into the bytes read as indices 0–2.
     * Flags are tested from byte 0's high bit downward, then bytes 1 and 2, and the first set flag
     * wins, so only one code is returned. For example, if decoded byte 0 has bit 0x80 set, the
     * result is ACC_ON ("111") and errorData.accOFF becomes false.
     */
    private String getErrorCode(String codeA8) {
        errorData = new ErrorResult();
        String resType = codeA8.substring(0, 2);

        if ("11".equals(resType)) {
            byte[] byteCode = BleUtils.hexStr2Bytes(codeA8.substring(2));
            //第一个字节
            if (byteCode[0] != 0) {
                //1000 0000
                if ((byteCode[0] & 0x80) == 0x80) {
                    //车辆未熄火
                    errorData.setAccOFF(false);
                    return ACC_ON;
                }
                //0100 0000
                if ((byteCode[0] & 0x40) == 0x40) {
                    //钥匙没有拔出来
                    errorData.setKeyOut(false);
                    return KEY_ERROR;
                }
                //0010 0000
                if ((byteCode[0] & 0x20) == 0x20) {
                    //门未闭合
                    errorData.setDoorClosed(false);
                    return DOOR_OPENED;
                }
                //0001 0000
                if ((byteCode[0] & 0x10) == 0x10) {
                    //灯未关闭
                    errorData.setLightOFF(false);
                    return LIGHT_ON;
                }
                //0000 1000 车窗无法升降；0000 0100 天窗无法升降
                if ((byteCode[0] & 0x08) == 0x08 || (byteCode[0] & 0x04) == 0x04) {
                    return WINDOW_ERROR;
                }
                //0000 0001
                if ((byteCode[0] & 0x01) == 0x01) {
                    //设置防盗失败
                    return POWER_OFF_ERROR;
                }
            }
            //第二个字节
            if (byteCode[1] != 0) {
                //1000 0000
                if ((byteCode[1] & 0x80) == 0x80) {
                    //喇叭异常
                    return HORN_ERROR;
                }
                //0100 0000、0010 0000、0001 0000、0000 1000
                if ((byteCode[1] & 0x40) == 0x40 || (byteCode[1] & 0x20) == 0x20
                        || (byteCode[1] & 0x10) == 0x10 || (byteCode[1] & 0x08) == 0x08) {
                    //转向灯异常
                    return LR_LIGHT_ERROR;
                }
                //0000 0100、0000 0010
                if ((byteCode[1] & 0x04) == 0x04 || (byteCode[1] & 0x02) == 0x02) {
                    //车辆未熄火
                    errorData.setAccOFF(false);
                    return ACC_ON;
                }
                //0000 0001
                if ((byteCode[1] & 0x01) == 0x01) {
                    //车辆行驶中
                    errorData.setSpeed0(false);
                    return CAR_RUNNING;
                }
            }
            //第3个字节
            if (byteCode[2] != 0) {
                //1000 0000
                if ((byteCode[2] & 0x80) == 0x80) {
                    //车灯未关闭
                    errorData.setLightOFF(false);
                    return LIGHT_ON;
                }
                //0100 0000
                if ((byteCode[2] & 0x40) == 0x40) {
                    //钥匙没有拔出来
                    errorData.setKeyOut(false);
                    return KEY_ERROR;
                }
                //0010 0000
                if ((byteCode[2] & 0x20) == 0x20) {
                    //设置防盗失败
                    return POWER_OFF_ERROR;
                }
                //0001 0000
                if ((byteCode[2] & 0x10) == 0x10) {
                    //小电瓶电压低
                    return LOW_POWER;
                }
                //0000 1000
                if ((byteCode[2] & 0x08) == 0x08) {
                    //档位不在N档
                    errorData.setGearN(false);
                    return GEAR_NOT_N;
                }
            }
        } else if ("12".equals(resType)) {
            byte[] byteCode = BleUtils.hexStr2Bytes(codeA8.substring(2));
            //第一个字节
            if (byteCode[0] != 0) {
                //车门未闭合
                errorData.setDoorClosed(false);
                return DOOR_OPENED;
            }
            //第二个字节
            if (byteCode[1] != 0) {
                //1000 0000
                if ((byteCode[1] & 0x80) == 0x80) {
                    //后备箱未闭合
                    errorData.setBackDoorClosed(false);
                    return B_DOOR_OPENED;
                }
                //0100 0000
                if ((byteCode[1] & 0x40) == 0x40) {
                    return UN_CHARGE;
                }
                //0010 0000
                if ((byteCode[1] & 0x20) == 0x20) {
                    return ACC_ON;
                }
                //0001 0000、0000 1000
                if ((byteCode[1] & 0x10) == 0x10 || (byteCode[1] & 0x08) == 0x08) {
                    return POWER_OFF_ERROR;
                }
                //0000 0100
                if ((byteCode[1] & 0x04) == 0x04) {
                    errorData.setLightOFF(false);
                    return LIGHT_ON;
                }

                //0000 0010
                if ((byteCode[1] & 0x02) == 0x02) {
                    return POWER_ON_ERROR;
                }
            }
            //第三个字节
            if (byteCode[2] != 0) {
                //1000 0000
                if ((byteCode[2] & 0x80) == 0x80) {
                    //车辆未熄火
                    errorData.setAccOFF(false);
                    return ACC_ON;
                }
                //0100 0000
                if ((byteCode[2] & 0x40) == 0x40) {
                    //车辆行驶中
                    errorData.setSpeed0(false);
                    return CAR_RUNNING;
                }
                //0010 0000
                if ((byteCode[2] & 0x20) == 0x20) {
                    //档位不在N档
                    errorData.setGearN(false);
                    return GEAR_NOT_N;
                }
                //指令冲突
                if ((byteCode[2] & 0x10) == 0x10) return CMD_CONFLICT;
            }

        } else return resType;
        // When no flag matched, the type itself ("11" or "12") is returned; neither is a key in
        // bleErrorCodeMap, so parseWLData shows "未知错误".
        return resType;
    }

    /**
     * Maps character positions 0–9 to status flags: for positions 0–8 a '0' means the condition is
     * fine, and position 9 (timeout) is true when it is not '0'. Characters past index 9 are
     * ignored, and a shorter array leaves the remaining fields as ErrorResult creates them. For
     * example, "0100000000" marks only the door as not closed.
     */
    @NotNull
    private ErrorResult getErrorResult(char[] s) {
        ErrorResult result = new ErrorResult();
        for (int i = 0; i < s.length; i++) {
            switch (i) {
                case 0:
                    result.setSpeed0(s[i] == '0');
                    break;
                case 1:
                    result.setDoorClosed(s[i] == '0');
                    break;
                case 2:
                    result.setBackDoorClosed(s[i] == '0');
                    break;
                case 3:
                    result.setAccOFF(s[i] == '0');
                    break;
                case 4:
                    result.setLightOFF(s[i] == '0');
                    break;
                case 5:
                    result.setKeyOut(s[i] == '0');
                    break;
                case 6:
                    result.setMainLightOFF(s[i] == '0');
                    break;
                case 7:
                    result.setGearN(s[i] == '0');
                    break;
                case 8:
                    result.setHandBreadON(s[i] == '0');
                    break;
                case 9:
                    result.setTimeOut(s[i] != '0');
                    break;
            }
        }
        return result;
    }

    /**
     * Formats to one decimal place, always rounding up away from zero, and drops a zero integer
     * part: raw mileage 100 × 0.015625 = 1.5625 gives "1.6", and 0.5 gives ".5".
     */
    private String getNum(float unitVol) {
        DecimalFormat df = new DecimalFormat("#.0");
        df.setRoundingMode(RoundingMode.UP);
        return df.format(unitVol);
    }


    /**
     * Both returns give the same object; the inner null check stops two threads that raced past
     * the outer check from creating two instances.
     */
    public static BlueBoxImpl of() {
        if (instance == null) {
            synchronized (BlueBoxImpl.class) {
                if (instance == null) {
                    instance = new BlueBoxImpl();
                    return instance;
                }
            }
        }
        return instance;
    }

    /**
     * Type 0 replies look like "len|…|type|data" and may arrive in pieces. The length counts every
     * character except '|', including the length digits. For example, "6|82|0,1" gives realStr
     * "6820,1" with 6 characters, so it is complete; type "82" with data "0,1" succeeds and shows
     * "蓝牙开锁成功".
     */
    private void parseBJData(String data, boolean toReturn) {

        resStr.append(data);
        String res = resStr.toString();
        //如果这里还没解析出长度，则需要解析
        if (resultLen == 0) {
            // Without a '|' the whole buffer would be result[0], so contains("|") stops a plain
            // digit reply such as "0000" from being read as a length.
            String[] result = res.split("\\|");

            String lenStr = result[0];
            if (res.contains("|") && StringUtils.isDigitsOnly(lenStr)) {
                resultLen = Integer.parseInt(lenStr);
            }
        }

        String realStr = res.replace("|", "");

        //如果真实长度大于存储的长度，则表示读完成了
        if (resultLen > 0 && realStr.length() >= resultLen) {
            res = resStr.toString();
            if (blueBoxListener != null) {
                blueBoxListener.showDisLog("data: " + res);
            }
            resultLen = 0;
            resStr.setLength(0);
        } else {
            //如果长度没有
            if (resultLen <= 0) {
                //如果包含错误代码，则不需要继续读，直接返回错误结果就行了
                if (realStr.contains("ERROR")) {
                    if (blueBoxListener != null) {
                        blueBoxListener.showDisLog("data: " + data);
                    }
                    parserBoxError(realStr);
                    //如果不为空
                } else if (StringUtils.isNotEmpty(data)) {
                    parserBox0(data);
                }
            }
            //如果长度已经解析出了，但是没有真实长度大，则继续读就好
            return;
        }


        if (StringUtils.isNotEmpty(res)) {
            if (!res.contains("|")) {
                parserBox0(res);
                return;
            }
            String[] resData = res.split("\\|");
            if (resData.length > 1) {
                StringBuilder blueResult = new StringBuilder();
                // The type is the second-to-last field; a type not in the switch leaves blueResult
                // empty, so the tip reads only "成功" or "失败".
                String type = resData[resData.length - 2];

                boolean isReadData = false;
                boolean isReturn = false;

                boolean unlockAcc = false;

                int resBattery = 0;
                int mileage = 0;
                switch (type) {
                    case "62": {
                        blueResult.append("蓝牙开锁并上电");
                        unlockAcc = true;

                        break;
                    }
                    case "82": {
                        blueResult.append("蓝牙开锁");
                        break;
                    }
                    case "83": {
                        blueResult.append("蓝牙锁车");
                        break;
                    }
                    //蓝牙鸣笛找车
                    case "60": {
                        blueResult.append("蓝牙鸣笛找车");
                        break;
                    }
                    case "61": {
                        blueResult.append("蓝牙查询车辆信息");
                        isReadData = true;
                        break;
                    }
                    case "63": {
                        blueResult.append("蓝牙锁车断电");
                        isReturn = true;
                        break;
                    }
                }
                boolean isSuccess;
                ErrorResult errorData = null;

                String dataStr = resData[resData.length - 1];
                String[] dataArr = dataStr.split(",");
                // A comma list counts as success when its first character is '0'. For type "61" it
                // must have at least 12 fields, or the index throws; battery is field 9 and
                // mileage is field 11, both hex, with mileage divided by 10 (e.g. "3E8" = 1000
                // gives 100).
                if (dataArr.length > 1) {
                    isSuccess = dataArr[0].charAt(0) == '0';
                    if (isSuccess) {
                        if (isReadData) {
                            resBattery = Integer.parseInt(dataArr[9], 16);
                            mileage = Integer.parseInt(dataArr[11], 16) / 10;
                        }
                        LogUtils.d("resBattery: " + resBattery + " mileage:" + mileage);
                        blueResult.append("成功");
                    } else {
                        blueResult.append("失败");
                    }

                } else {
                    // A single field is read as a character flag string through getErrorResult,
                    // and its failure text is added after ": ".
                    char[] myCharArr = dataArr[0].toCharArray();
                    errorData = getErrorResult(myCharArr);
                    isSuccess = errorData.isSuccess();
                    if (isSuccess) {
                        blueResult.append("成功");
                    } else {
                        blueResult.append("失败");
                        String errorMsg = errorData.getErrorMsg();
                        if (StringUtils.isNotEmpty(errorMsg)) {
                            blueResult.append(": ").append(errorMsg);
                        }
                    }
                }

                LogUtils.d("blueResult: " + blueResult + "  isReadData:" + isReadData + " toReturn:" + toReturn + " isReturn:" + isReturn + " isSuccess:" + isSuccess);
                // On success, a read goes to onGetCarInfo, a type "63" lock in return mode goes to
                // onReturnSuc, and a type "62" unlock goes to unlockAccSuc; other results become
                // tips. The failure path passes the local errorData, which is still null when the
                // reply was a comma list.
                if (blueBoxListener != null) {
                    if (isSuccess) {
                        if (isReadData) {
                            String mileageValue = Integer.toString(mileage, 10);
                            String battery = Integer.toString(resBattery, 10);
                            blueBoxListener.showDisLog("battery: " + battery + "   mileage: " + mileageValue);
                            blueBoxListener.onGetCarInfo(mileageValue, battery);
                        } else {
                            if (toReturn) {
                                //实际处于还车状态，并且断电了，则表示可以还车了
                                if (isReturn) {
                                    blueBoxListener.onReturnSuc();
                                } else {
                                    //还车中的其他操作显示
                                    blueBoxListener.showResultTips(blueResult.toString(), true);
                                }
                            } else {
                                if (unlockAcc) {
                                    blueBoxListener.unlockAccSuc(blueResult.toString());
                                } else {
                                    //普通操作显示
                                    blueBoxListener.showResultTips(blueResult.toString(), true);
                                }
                            }
                        }
                    } else {
                        blueBoxListener.onReturnFailed(errorData);
                        blueBoxListener.showResultTips(blueResult.toString(), false);
                    }

                }

            } else {
                // A complete reply that splits into a single field has no type, so the raw text is
                // shown as a failure.
                if (blueBoxListener != null) {
                    blueBoxListener.showResultTips("蓝牙操作失败:" + res, false);
                }
            }
        }
    }

    /**
     * Hex frames: chars 2–6 hold the status, compared with BleUtils constants, and each branch
     * cuts data at fixed offsets, so a shorter frame throws StringIndexOutOfBoundsException. A
     * failure frame carries its error code at 20–28. A return-car frame carries battery at 36–40
     * and mileage at 40–48, and mileage is scaled by 0.015625 (1/64): "00000040" = 64 gives 1.0,
     * sent as "1.0".
     */
    private void parseWLData(String data, boolean toReturn) {

        String result = data.substring(2, 6);
        if (blueBoxListener != null) {
            blueBoxListener.showDisLog("data: " + data);
        }
        if (result.equals(BleUtils.BLE_FAIL)) {
            String bleErrorCode = data.substring(20, 28);
            LogUtils.i("错误码：" + bleErrorCode);
            StringBuilder bleControlResult = new StringBuilder();
            String errorCode = getErrorCode(bleErrorCode);
            if (bleErrorCodeMap.containsKey(errorCode)) {
                String errorMsg = bleErrorCodeMap.get(errorCode);
                bleControlResult.append(errorMsg);
            } else {
                bleControlResult.append("未知错误");
            }
            if (blueBoxListener != null) {
                blueBoxListener.onReturnFailed(errorData);
                blueBoxListener.showResultTips(bleControlResult.toString(), false);
            }
            LogUtils.e(bleControlResult.toString());

            return;
        } else if (result.equals(BleUtils.BLE_RETURN_CAR_RES)) {

            //电池
            String batteryHex = data.substring(36, 40);
            //里程
            String mileageHex = data.substring(40, 48);
            // Values of 0x80000000 and above do not fit an int, so parseInt throws
            // NumberFormatException for them.
            int battery = Integer.parseInt(batteryHex, 16);
            float mileage = (float) (Integer.parseInt(mileageHex, 16) * 0.015625);
            LogUtils.d("battery: " + batteryHex + "   mileage: " + mileageHex);

            if (blueBoxListener != null) {
                blueBoxListener.showDisLog("battery16: " + batteryHex + "   mileage16: " + mileageHex);
                blueBoxListener.showDisLog("battery10: " + battery + "   mileage10: " + mileage);
                blueBoxListener.onGetCarInfo(getNum(mileage), String.valueOf(battery));
                blueBoxListener.onReturnSuc();
            }

        } else if (result.equals(BleUtils.BLE_CONTROL_SUCCESS)) {
            if (blueBoxListener != null) {
                // The tip text comes from the global BleUtils.CUR_CMD, not from curCmd or
                // currentCmd.
                String bleControlResult = bleControlCodeMap.get(BleUtils.CUR_CMD);
                blueBoxListener.showResultTips(bleControlResult, true);
                //如果是还车中，则锁车成功后通知还车流程
                if (toReturn && BleUtils.CUR_CMD.equals("BLE_TYPE_LOCK")) {
                    blueBoxListener.onLockDoorToReturn();
                }
            }
        } else {
            if (blueBoxListener != null) {
                blueBoxListener.showResultTips(data, false);
            }
        }

    }

    /**
     * After trimming, a reply made only of '0' characters is a success, and so is a
     * whitespace-only reply, since the loop never runs. A nonzero reply that contains "AT" is
     * dropped silently, and any other is shown as a failure. The buffer is reset first, so the
     * next chunk starts a new reply.
     */
    private void parserBox0(String data) {
        final char[] myCharArr = data.trim().toCharArray();
        boolean located = true;
        for (char item : myCharArr) {
            if (item != '0') {
                located = false;
                break;
            }
        }
        if (blueBoxListener != null) {
            blueBoxListener.showDisLog("data: " + data);
        }

        resultLen = 0;
        resStr.setLength(0);


        if (located) {
            LogUtils.d("blueResult: " + "蓝牙操作车辆成功");
            if (blueBoxListener != null) {
                blueBoxListener.showResultTips("蓝牙操作车辆成功", true);
            }
        } else if (!data.contains("AT")) {

            LogUtils.d("blueResult: " + "蓝牙操作失败:" + data);
            if (blueBoxListener != null) {
                blueBoxListener.showResultTips("蓝牙操作失败:" + data, false);
            }

        }
    }

    /**
     * Matches the whole accumulated text exactly, so "ERROR 01" plus any extra characters lands in
     * default, which only clears the buffer.
     */
    private void parserBoxError(String data) {
        resultLen = 0;
        resStr.setLength(0);
        switch (data) {
            case "ERROR 01": {
                if (blueBoxListener != null) {
                    blueBoxListener.showResultTips("蓝牙操作失败:数据不完整", false);
                }
                break;
            }
            case "ERROR 02": {
                if (blueBoxListener != null) {
                    blueBoxListener.showResultTips("蓝牙操作失败:命令字不支持", false);
                }
                break;
            }
            case "ERROR 03": {
                if (blueBoxListener != null) {
                    blueBoxListener.showResultTips("蓝牙操作失败:时间失效（小于系统时间）", false);
                }
                break;
            }
            case "ERROR 04": {
                if (blueBoxListener != null) {
                    blueBoxListener.showResultTips("蓝牙操作失败:公钥不匹配(无)", false);
                }
                break;
            }
            case "ERROR 05": {
                if (blueBoxListener != null) {
                    blueBoxListener.showResultTips("蓝牙操作失败:命令长度不匹配", false);
                }
                break;
            }
            case "ERROR 06": {
                if (blueBoxListener != null) {
                    blueBoxListener.showResultTips("蓝牙操作失败:公钥不匹配(长度非216bytes)", false);
                }
                break;
            }
            case "ERROR 07": {
                if (blueBoxListener != null) {
                    blueBoxListener.showResultTips("蓝牙操作失败:公钥不匹配(base64格式错误)", false);
                }
                break;
            }
            case "ERROR 08": {
                if (blueBoxListener != null) {
                    blueBoxListener.showResultTips("蓝牙操作失败:公钥不匹配(base64长度错误)", false);
                }
                break;
            }
            case "ERROR 09": {
                if (blueBoxListener != null) {
                    blueBoxListener.showResultTips("蓝牙操作失败:私钥不匹配(base64格式错误)", false);
                }
                break;
            }
            case "ERROR 10": {
                if (blueBoxListener != null) {
                    blueBoxListener.showResultTips("蓝牙操作失败:私钥不匹配", false);
                }
                break;
            }
            default:
                break;
        }
    }

    public void disConnect() {
        // Disconnecting only when connected; the controller reference is kept for a later reuse
        // check in sendCmd.
        if (controller != null && controller.isConnected()) {
            controller.disConnect();
        }
    }

    public boolean isConnected() {
        return controller != null && controller.isConnected();
    }

    public void onDestroy() {
        if (controller != null) {
            // Forwards teardown but keeps controller non-null, so isConnected afterwards depends
            // on the controller's own state.
            controller.onDestory();
        }
    }

    /**
     * 发送消息
     *
     * @param carBlueBox 车辆蓝牙设备
     * @param cmd        命令
     */
    public synchronized void sendCmd(Context context, String carBlueBox, String cmd, boolean toReturn) {
        // Runs synchronized on the instance, but isWriting is static and shared. curCmd is stored
        // before the connection check so that onConnectSuccess can resend it. Type 0 writes the
        // raw command and resets the text buffer first; type 1 writes BleUtils.getBleData(curCmd).
        // The delayed reset runs on both the write and connect paths, so any sendCmd within about
        // a second after a write is dropped.
        LogUtils.d("sendCmd: " + carBlueBox + " isWriting: " + isWriting + "   isToReturn: " + toReturn + " cmd: " + cmd);
        //正在写入时忽略新的命令
        if (isWriting) {
            return;
        }
        curCmd = cmd;
        if (controller != null && controller.isConnected()) {
            isWriting = true;

            if (BleUtils.boxType == 0) {
                resStr.setLength(0);
                resultLen = 0;
                controller.writeCmd(cmd);
            } else if (BleUtils.boxType == 1) {
                controller.writeCmd(BleUtils.getBleData(curCmd));
            }

        } else {
            connectCarBlueBox(carBlueBox, context, toReturn);
        }
        // Clears the guard on a timer, not when a reply arrives, so a reply slower than 1000 ms
        // does not keep new commands blocked.
        x.task().postDelayed(() -> isWriting = false, 1000);
    }

    /**
     * Writes directly, without the isWriting check or a connect. controller must already exist.
     * Only currentCmd is updated, not BleUtils.CUR_CMD.
     */
    public void sendLockCmd() {
        currentCmd = "BLE_TYPE_LOCK";
        controller.writeCmd(BleUtils.getBleData("BLE_TYPE_LOCK"));
    }

    /**
     * Like sendLockCmd, this skips the isWriting check and the connect step, so controller must
     * already exist.
     */
    public void sendSearchCmd() {
        currentCmd = "BLE_TYPE_SEARCHING_CAR";
        controller.writeCmd(BleUtils.getBleData("BLE_TYPE_SEARCHING_CAR"));
    }

    /**
     * Same direct write as sendSearchCmd, for the unlock command.
     */
    public void sendUnlockCmd() {
        currentCmd = "BLE_TYPE_UNLOCK";
        controller.writeCmd(BleUtils.getBleData("BLE_TYPE_UNLOCK"));

    }


    /**
     * Returns this for chaining, after of(). Only one listener is held, and a null listener is
     * allowed because every parse path checks it.
     */
    public BlueBoxImpl setBlueBoxListener(BlueBoxListener blueBoxListener) {
        this.blueBoxListener = blueBoxListener;
        return this;
    }


    /**
     * Callbacks fired from the connect listener and the reply parsers; which one fires depends on
     * boxType, the reply type and toReturn.
     */
    public interface BlueBoxListener {


        /**
         * Receives raw reply text and decoded values for display.
         */
        void showDisLog(String log);

        void showLoading();

        void dismissLoading();

        void onBluConn();

        void onBluDisConn();

        /**
         * 操作是否成功，
         *
         * @param msg msg
         */
        void showResultTips(String msg, boolean isSuccess);

        /**
         * @param code 错误信息
         */
        void onReturnFailed(ErrorResult code);

        /**
         * Fired only by parseWLData, after a lock succeeds in return mode.
         */
        void onLockDoorToReturn();

        /**
         * Fired only for a successful type "62" text reply outside return mode.
         */
        void unlockAccSuc(String msg);

        /**
         * Fired by a successful type "63" text reply in return mode, and by every type 1
         * return-car frame after onGetCarInfo.
         */
        void onReturnSuc();

        /**
         * Both values are decimal strings: type 1 mileage is formatted by getNum, and type 0
         * mileage is an integer already divided by 10.
         */
        void onGetCarInfo(String mileage, String battery);

    }
}
