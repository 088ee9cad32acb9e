/*
 * Checks FileUtil's size text in binary units and where its crop folder and save file sit. The
 * tests run under Robolectric with a plain Application.
 */
package com.velnovan.nf.datautil.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FileUtilTest {

    @Test
    public void sizesUseBinaryUnitsWithTwoDecimals() {
        assertEquals(".00B", FileUtil.formatSize(0));
        assertEquals("1023.00B", FileUtil.formatSize(1023));
        // 1536 / 1024 = 1.5, kept to two decimals.
        assertEquals("1.50KB", FileUtil.formatSize(1536));
        assertEquals("1.00MB", FileUtil.formatSize(1024 * 1024));
        // The 2L makes the product long. 2 × 1024³ = 2147483648 is larger than Integer.MAX_VALUE,
        // and the unit here is a bare G.
        assertEquals("2.00G", FileUtil.formatSize(2L * 1024 * 1024 * 1024));
    }

    @Test
    public void cropFolderLivesInTheClearableBaseFolder() {
        assertTrue(FileUtil.getCropOutputDir().isDirectory());
        assertEquals(FileUtil.baseDir, FileUtil.getCropOutputDir().getParentFile());
        // getSaveFile returns an equal File on repeated calls.
        assertEquals(FileUtil.getSaveFile(), FileUtil.getSaveFile());
    }
}
