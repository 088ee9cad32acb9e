/*
 * Helpers for selected media. getMediaPath picks which of a LocalMedia's stored paths to use, and
 * setExifOrientation rewrites the EXIF orientation tag of an image file in place.
 */
package com.velnovan.nf.datautil.util;

import androidx.exifinterface.media.ExifInterface;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.SdkVersionUtils;

import java.io.IOException;

public class ImgUtil {

    /**
     * Null media gives "". A compressed item gives its compress path even if it was also cut. A
     * cut but uncompressed item gives its cut path. Anything else gives the available path on
     * Android Q and later, or the raw path before that.
     */
    public static String getMediaPath(LocalMedia media) {
        String path;
        if (media == null) {
            return "";
        } else if (media.isCut() && !media.isCompressed()) {
            path = media.getCutPath();
        } else if (!media.isCompressed() && (!media.isCut() || !media.isCompressed())) {
            path = SdkVersionUtils.isQ() ? media.getAvailablePath() : media.getPath();
        } else {
            path = media.getCompressPath();
        }

        return path;
    }

    // Writes the EXIF orientation tag that matches a rotation given in degrees
    public static void setExifOrientation(int orientation, String img) {
        try {
            ExifInterface exifInterface = new ExifInterface(img);
            // The mapping is 90 to 8, 180 to 3 and 270 to 6. Any other value, such as 0 or -90,
            // writes 1.
            if (orientation == 90) {
                exifInterface.setAttribute("Orientation", Integer.toString(8));
            } else if (orientation == 180) {
                exifInterface.setAttribute("Orientation", Integer.toString(3));
            } else if (orientation == 270) {
                exifInterface.setAttribute("Orientation", Integer.toString(6));
            } else {
                exifInterface.setAttribute("Orientation", Integer.toString(1));
            }

            // saveAttributes rewrites the file itself. An IOException from opening or saving is
            // only printed, so the caller gets no sign of failure.
            exifInterface.saveAttributes();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
