// Stand-in for the Baidu Map SDK (not served): SDK set-up. Holds the privacy consent and the
// coordinate type; there is no engine to load.
package com.baidu.mapapi;

import android.content.Context;

import com.baidu.mapapi.common.BaiduMapSDKException;

public class SDKInitializer {
    private static boolean agreePrivacy;
    private static CoordType coordType = CoordType.BD09LL;

    public static void setAgreePrivacy(Context context, boolean agree) {
        agreePrivacy = agree;
    }

    public static boolean getAgreePrivacy() {
        return agreePrivacy;
    }

    /** As in the SDK, refuses to start before the user has agreed to the privacy terms. */
    public static void initialize(Context context) throws BaiduMapSDKException {
        if (!agreePrivacy) {
            throw new BaiduMapSDKException("privacy terms not agreed");
        }
    }

    public static void setCoordType(CoordType type) {
        coordType = type;
    }
}
