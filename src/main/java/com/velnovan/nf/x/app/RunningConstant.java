/*
 * Keeps app-wide state that any screen can read or change, as public static fields: a shared list
 * of car items, lock data, order, charging and return flags, identity strings, string keys and two
 * permission tip texts. The two map zoom levels are read lazily from system parameters through
 * DataUtil and cached in private fields. getMinShowLevel and getMaxShowLevel derive bounded zoom
 * levels from the cached branch level. Nothing here is synchronized, so every field is plain
 * shared mutable state.
 */
package com.velnovan.nf.x.app;

import com.velnovan.nf.datautil.util.StringUtils;
import com.velnovan.nf.x.disbean.CarItemDis;
import com.velnovan.nf.x.disbean.ResumePay;
import com.velnovan.nf.x.http.request.bean.S_OrderCarData;
import com.velnovan.nf.x.http.request.bean.S_StartOrderChargeData;
import com.velnovan.nf.x.http.response.bean.R_Lock;
import com.velnovan.nf.x.http.response.bean.R_LockPoint;
import com.velnovan.nf.x.http.response.bean.R_Org;
import com.velnovan.nf.x.utils.unit.DataUtil;

import java.util.ArrayList;
import java.util.List;

public class RunningConstant {
    /**
     * The reference is final, so every holder shares this one list and sees changes to its
     * contents.
     */
    public static final List<CarItemDis> carItems = new ArrayList<>();

    public static R_LockPoint lockPoint;
    public static List<R_Lock> lockList;
    public static boolean isShowingTips = false;
    public static boolean isVersionChecked = false;
    public static boolean isCharging = false;
    public static boolean isChargingActive = false;
    public static boolean skipCarImg = false;
    public static boolean flagK = false;

    public static S_StartOrderChargeData startOrderChargeData;
    public static ResumePay resumePay;

    public static int currentCount = 0;
    public static String currentText;

    /**
     * Zero means the level is not loaded yet; the getters below read the system parameter again
     * while the value stays zero.
     */
    private static int branchShowLevel = 0;
    private static int businessShowLevel = 0;

    /**
     * One above the minimum level, but never below 18. Example: branch level 0 gives a minimum of
     * 16 and a maximum of 18; branch level 19 gives a minimum of 20 and a maximum of 21.
     */
    public static float getMaxShowLevel() {
        return getMinShowLevel() + 1 > 18 ? getMinShowLevel() + 1 : 18;
    }

    /**
     * Only a value that passes StringUtils.isDigitsOnly is parsed and cached. Otherwise the field
     * stays 0 and the lookup is repeated on the next call. A stored value of 0 also makes every
     * call repeat the lookup.
     */
    public static int getBusinessShowLevel() {
        if (businessShowLevel == 0) {
            String temp = DataUtil.getInstance().getSysParamValue("velnovan.app.business.bmap.show.level");
            if (StringUtils.isDigitsOnly(temp)) {
                // A digit string too long for an int makes Integer.parseInt throw
                // NumberFormatException here.
                businessShowLevel = Integer.parseInt(temp);
            }
        }
        return businessShowLevel;
    }

    /**
     * Same lazy read and cache as getBusinessShowLevel, using the branch parameter.
     */
    public static int getBranchShowLevel() {
        if (branchShowLevel == 0) {
            String temp = DataUtil.getInstance().getSysParamValue("velnovan.app.branch.bmap.show.level");
            if (StringUtils.isDigitsOnly(temp)) {
                branchShowLevel = Integer.parseInt(temp);
            }
        }
        return branchShowLevel;
    }

    /**
     * One above the branch level, but never below 16. Example: branch level 10 gives 16; branch
     * level 17 gives 18.
     */
    public static float getMinShowLevel() {
        return getBranchShowLevel() + 1 > 16 ? getBranchShowLevel() + 1 : 16;
    }

    public static int cityType = 0;
    public static int SERVICE_POINT_TYPE = 1;
    public static int TYPE_BUSINESS = 2;
    public static boolean flagU = false;
    public static boolean hasOtrTips = false;
    public static boolean returnSucceeded = false;
    public static boolean flagP2 = false;
    public static boolean needRefreshCity = false;
    public static int payOrderFlag = 0;

    public static int TYPE_CHARGE_POINT = 3;
    public static int TYPE_TOUR_POINT = 4;
    public static boolean isCarLocked = false;
    public static boolean skipReturnPhoto = false;
    public static boolean isBack2UseCar = false;
    public static boolean isReturningCar = false;
    public static boolean isWaitingChargeStart = false;
    public static boolean orderFinished = false;
    public static boolean showShareTips = false;
    public static boolean isOrderInProgress = false;
    public static boolean cityChanged = false;
    public static boolean backFromTourPoint = false;
    public static boolean isJumpFun = false;
    public static boolean needExtraPhoto = false;
    public static String extraPhotoTips = "";

    public static String defaultAreaCode = "440400";
    /**
     * Starts empty, while defaultAreaCode holds a fixed six-digit code.
     */
    public static String areaCode = "";

    public static boolean isExitApp = false;
    public static boolean freePhotoEnabled = true;
    public static boolean flagZ = false;
    public static boolean carPhotosReady = false;
    public static boolean isQRCharge = false;

    public static String gpsInfoKey = "is_show_gps_info";
    public static String takePicKey = "take_pic_compatible";
    public static String hbOpenKey = "is_hb_open";
    public static String hbJobDetailUrlKey = "url_hb_job_detail";
    public static String pushCheckKey = "to_check_push";

    public static String idName = "";
    public static String idCardNum = "";
    public static String driverNum = "";

    public static long driverStartTime = 0;
    public static long driverEndTime = 0;

    public static S_OrderCarData orderCarData = null;
    public static R_Org orgData = null;

    /**
     * Three tab-indented steps split by newlines. The two tip texts differ only in the item named
     * in step 2.
     */
    public static String gpsPermissionTip = "\t\t1.点击设置,进入应用信息页\n\t\t2.选择 \"定位\"\n" +
            "\t\t" +
            "3.点击 \"始终允许\"";

    public static String bluetoothPermissionTip = "\t\t1.点击设置,进入应用信息页\n\t\t2.选择 \"蓝牙\"\n" +
            "\t\t" +
            "3.点击 \"始终允许\"";
}
