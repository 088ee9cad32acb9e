package com.velnovan.nf.datautil.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import java.io.File;

/**
 * Installing a downloaded update. From Android O the user must first allow this app to install
 * packages; the downloaded file waits in pendingInstallFile while the settings page is open, and
 * onActivityResult with installPermissionRequestCode installs it.
 */
public final class AppUtil {
    public static final int installPermissionRequestCode = 10086;
    public static File pendingInstallFile;

    private AppUtil() {
    }

    /**
     * Opens the "install unknown apps" page for this app. Before Android O there is no such
     * permission, so nothing is opened.
     */
    public static void requestInstallPermission(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, installPermissionRequestCode);
    }
}
