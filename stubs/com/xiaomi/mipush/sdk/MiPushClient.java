// Stand-in for the MiPush SDK (not served): the vendor push client. It is never registered here, so
// it has no registration id.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    public static String getRegId(Context context) {
        return null;
    }
}
