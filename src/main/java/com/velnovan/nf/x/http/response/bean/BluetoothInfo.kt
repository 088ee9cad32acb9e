/*
 * Holds Bluetooth pairing data and the command words sent to a car, all nullable strings that
 * default to null.
 */
package com.velnovan.nf.x.http.response.bean

import com.velnovan.nf.datautil.util.StringUtils

data class BluetoothInfo(var sgmwBluetoothName: String? = null,  //名称
        var sgmwBluetoothAddress: String? = null,//地址
        var sgmwBluetoothKey: String? = null,
        var sgmwKey: String? = null,
        var sgmwRandomNumber: String? = null,

        var openOnDoorCMD: String? = null,//开机命令词
        var statusCarCMD: String? = null,//获取车状态命令词
        var findCarCMD: String? = null,//寻车命令词
        var lockDoorCMD: String? = null,//落锁命令词
        var lockOffDoorCMD: String? = null,//落锁命令词
        var unlockDoorCMD: String? = null,//解锁命令词

        var blueBoxDeviceName: String? = null
) {
    /**
     * A speaker counts as present whenever StringUtils does not report the Bluetooth name as
     * empty, whatever the other fields hold.
     */
    fun hasSpeaker(): Boolean {
        return !StringUtils.isEmptyString(sgmwBluetoothName)
    }
}
