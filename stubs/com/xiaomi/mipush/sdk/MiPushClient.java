// Stand-in for the MiPush SDK (not served): the vendor push client, kept locally. Its registration
// id is generated on first use and stored in SharedPreferences ("vendor_standin", key "mipush.regId").
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class MiPushClient {
    public static synchronized String getRegId(Context context) {
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences("vendor_standin", Context.MODE_PRIVATE);
        String id = sp.getString("mipush.regId", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("mipush.regId", id).apply();
        }
        return id;
    }
}
