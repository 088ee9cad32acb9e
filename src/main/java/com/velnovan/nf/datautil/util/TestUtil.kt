/*
 * Decides whether the device is on a known Wi-Fi network by scoring SSID, BSSID, subnet and
 * gateway matches, and keeps a marker file in the download cache directory as an unlock flag.
 * syncUnlockFile creates the marker when the network matches and deletes it when it does not.
 * isUnlocked needs both the marker and a fresh network match, so the flag stops counting once the
 * device leaves the network.
 */
package com.velnovan.nf.datautil.util

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Environment
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import org.xutils.x
import java.io.File
import java.io.IOException
import java.util.Locale

object TestUtil {
    private val macWhitelist: List<String> = listOf(
        "D4:5D:64:93:2F:F0",
        "D4:5D:64:93:2F:F2",
        "D4:5D:64:93:2F:F4",
        "D4:5D:64:93:2F:F8",
        "D4:5D:64:93:2F:FA",
        "D4:5D:64:93:2F:FC",

        "5C:02:14:94:BC:22",
        "5C:02:14:94:BC:23",

        "C0:8F:20:7C:CB:BE",
        "C0:9F:20:7C:CB:BE",

        "78:11:DC:46:77:48",
        "78:11:DC:46:77:49",

        "78:6F:36:B8:2B:9A"
    )

    private val ssidWhitelist: List<String> = listOf(
        "WarmX",
        "Xiaomi_velnovan",
        "USER_024006_5G",
        "USER_078346_5G",
        "warm",
        "warm_5G"
    )

    private val gatewayWhitelist: List<String> = listOf(
        "192.168.9.253",
        "192.168.31.1",
        "192.168.1.1,10.10.10.254"
    )

    /**
     * Compared against only the first three octets of the device IP.
     */
    private val subnetPrefixes: List<String> = listOf("192.168.9", "192.168.31", "192.168.1", "10.10.10")

    /**
     * Resolved once when the object is first used and needs x.app(), so xUtils must be initialised
     * before TestUtil is touched.
     */
    private val downloadDir = FileUtil.getCacheDirectory(x.app(), Environment.DIRECTORY_DOWNLOADS)

    private fun matchesVelnoVanWifi(): Boolean {
        val wifiManager =
            x.app().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val wifiInfo = wifiManager.connectionInfo
        // One point each for SSID, BSSID, subnet and gateway, so the maximum is four.
        var matchScore = 0
        wifiInfo?.run {
            val wifiId = ssid
            val wifiMac = bssid
            if (!StringUtils.isEmptyString(wifiId)) {
                // The SSID is reported wrapped in double quotes, so they are stripped before
                // comparison.
                val matchSsid = wifiId.replace("\"", "")
                if (ssidWhitelist.contains(matchSsid)) {
                    matchScore++
                }
            }

            if (!StringUtils.isEmptyString(wifiMac)) {
                val matchMac = wifiMac.uppercase(Locale.getDefault())
                if (macWhitelist.contains(matchMac)) {
                    matchScore++
                }
            }

            // The IP is an int whose low byte holds the first octet.
            val wifiIp = ipAddress
            LogUtils.e("wifiMac: ${wifiMac} wifiId:${wifiId} wifiIp:${wifiIp}")

            if (wifiIp != 0) {
                // Example: 192.168.31.x gives low byte 0xC0 = 192, then 0xA8 = 168, then 0x1F =
                // 31, producing "192.168.31".
                val ip =
                    (wifiIp and 0xFF).toString() + "." +
                            (wifiIp shr 8 and 0xFF) + "." +
                            (wifiIp shr 16 and 0xFF)
                if (!StringUtils.isEmptyString(ip) && subnetPrefixes.contains(ip)) {
                    matchScore++

                    val dhcpInfo = wifiManager.dhcpInfo

                    if (dhcpInfo != null) {
                        val gatewayStr =
                            (dhcpInfo.gateway and 0xFF).toString() + "." +
                                    (dhcpInfo.gateway shr 8 and 0xFF) + "." +
                                    (dhcpInfo.gateway shr 16 and 0xFF) + "." +
                                    (dhcpInfo.gateway shr 24 and 0xFF)
                        if (StringUtils.isEmptyString(gatewayStr)) {
                            // Leaves only the run block and keeps the score gathered so far.
                            return@run
                        }
                        if (gatewayWhitelist.contains(gatewayStr)) {
                            matchScore++
                        }
                    }
                }
            }
        }
        // Needs at least three points, for example SSID, BSSID and subnet without the gateway.
        return matchScore > 2
    }

    fun syncUnlockFile() {
        val unlockUrlFile = File(downloadDir.toString() + "/VelnoVanUrl")
        if (matchesVelnoVanWifi()) {
            try {
                // 文件不存在或不是普通文件时创建
                if (!unlockUrlFile.exists() || !unlockUrlFile.isFile) {
                    val parentFolder = unlockUrlFile.parentFile
                    // Create the parent directory if it does not exist.
                    if (parentFolder != null && !parentFolder.exists()) {
                        parentFolder.mkdirs()
                    }
                    unlockUrlFile.createNewFile()
                }
                // Shown on every match, including when the marker already existed.
                ToastUtils.showShort("0.0...SRC..Unlocked...")
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } else {
            // Off the network, the marker is removed and the result of the delete is ignored.
            if (unlockUrlFile.exists()) {
                unlockUrlFile.delete()
            }
        }
    }

    fun isUnlocked(): Boolean {
        // Short-circuits, so the Wi-Fi state is queried only when the marker exists.
        return hasUnlockFile() && matchesVelnoVanWifi()
    }

    fun hasUnlockFile(): Boolean {
        val unlockUrlFile = File(downloadDir.toString() + "/VelnoVanUrl")
        return unlockUrlFile.exists() && unlockUrlFile.isFile;
    }
}
