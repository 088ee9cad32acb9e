// Stand-in for the CDP data library (not served): writes a bitmap to a JPEG file for upload.
package library.cdpdata.com.cdplibrary.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

public class ImageUtils {
    public static File getOcrFile(Bitmap bitmap) {
        try {
            File file = File.createTempFile("ocr", ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return file;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
