/*
 * Checks Abi64WebViewCompat.setup. It compares the bitness stored from the last run with the
 * current process, and deletes the WebView GPU cache folder only when the two differ, leaving the
 * cache's parent folder in place.
 */
package com.velnovan.nf.datautil.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.Process;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class Abi64WebViewCompatTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    private File gpuCache() {
        // The WebView data folder sits beside the files folder under the app data directory;
        // mkdirs creates the cache so that its removal can be observed.
        File cache = new File(context.getFilesDir().getParentFile(), "app_webview/Default/GPUCache");
        cache.mkdirs();
        return cache;
    }

    private void lastRunWasOn(String abi) {
        // commit writes synchronously, so setup reads the new value.
        context.getSharedPreferences("abi64_webview_compat", Context.MODE_PRIVATE).edit().putString("abi", abi).commit();
    }

    @Test
    public void gpuCacheIsDroppedOnlyWhenTheProcessBitnessChanged() {
        // The stored value is "64" or "32" and depends on the host running the test, so both cases
        // are built from Process.is64Bit.
        String now = Process.is64Bit() ? "64" : "32";
        String other = Process.is64Bit() ? "32" : "64";

        File cache = gpuCache();
        lastRunWasOn(now);
        // The stored bitness matches the current process, so the cache must survive.
        Abi64WebViewCompat.setup(context);
        assertTrue(cache.exists());

        lastRunWasOn(other);
        Abi64WebViewCompat.setup(context);
        // The bitness changed, so the cache is removed while its Default folder stays.
        assertFalse(cache.exists());
        assertTrue(cache.getParentFile().exists());
    }
}
