/*
 * Copies the asset sty/<customFileName> into the app's internal files directory under the same
 * name, replacing any file already there. It returns the absolute path of that copy, so code that
 * needs a real file path can read the asset.
 */
package com.velnovan.nf.datautil.util;

import com.blankj.utilcode.util.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.xutils.x;

public class MapUtils {

    public static String copyStyleToFilesDir(String customFileName) {
        String desFile = null;
        InputStream in = null;
        FileOutputStream fout = null;

        try {
            in = x.app().getAssets().open("sty/" + customFileName);
            // The buffer is sized from available(), and the asset is read with a single read call.
            int length = in.available();
            byte[] buffer = new byte[length];
            in.read(buffer);
            desFile = x.app().getFilesDir().getAbsolutePath();
            File file = new File(desFile + "/" + customFileName);
            // An existing copy is deleted before a new empty file is created, so the new contents
            // never land on top of old ones.
            if (file.exists()) {
                file.delete();
            }

            file.createNewFile();
            fout = new FileOutputStream(file);
            fout.write(buffer);
        } catch (IOException e) {
            LogUtils.e("Copy custom style file failed", e);
        } finally {
            // Both streams are closed here whatever happened above. If a close throws, the method
            // returns null instead of the path.
            try {
                if (in != null) {
                    in.close();
                }

                if (fout != null) {
                    fout.close();
                }
            } catch (IOException e) {
                LogUtils.e("Close stream failed", e);
                return null;
            }
        }
        return desFile + "/" + customFileName;
    }
}
