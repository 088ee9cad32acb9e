/*
 * One process-wide object that tracks picture uploads. returnFiles pairs each key with a file and
 * its upload record, fileUrls holds upload records under "file" + index keys, and uploadedKeys is
 * a list that is safe to use from more than one thread. clearAll empties all three together.
 * getInstance builds the single instance lazily with double-checked locking on a volatile field.
 */
package com.velnovan.nf.x.app;

import androidx.collection.ArrayMap;

import com.velnovan.nf.x.http.request.bean.S_FileUrl;
import com.velnovan.nf.x.http.request.bean.S_ReturnFile;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class UploadFiles {
    public final Map<String, S_ReturnFile> returnFiles = new HashMap<>();
    /**
     * CopyOnWriteArrayList lets one thread iterate while another adds, at the cost of copying the
     * array on each write.
     */
    public final List<String> uploadedKeys = new CopyOnWriteArrayList<>();
    /**
     * ArrayMap keeps its entries ordered by key hash, so the index order used by getFileUrls is
     * that order, not the order of insertion.
     */
    public final ArrayMap<String, S_FileUrl> fileUrls = new ArrayMap<>();

    /**
     * Replaces any earlier entry stored under the same key.
     */
    public void putFile(String key, S_FileUrl fileUrl, File file) {
        returnFiles.put(key, new S_ReturnFile(file, fileUrl));
    }

    public void clearAll() {
        fileUrls.clear();
        returnFiles.clear();
        uploadedKeys.clear();
    }

    /**
     * Drops the upload of the picture at index (key "file" + index) and moves the keys of the
     * later pictures, up to the old lastIndex, down by one, as the pictures themselves move.
     */
    public void removeFileUrl(int index, int lastIndex) {
        fileUrls.remove("file" + index);
        // Example: with keys file0 to file3, removeFileUrl(1, 3) drops file1, then moves file2 to
        // file1 and file3 to file2. A missing key in the range is skipped, so nothing is moved
        // into its place.
        for (int j = index + 1; j <= lastIndex; j++) {
            S_FileUrl moved = fileUrls.remove("file" + j);
            if (moved != null) fileUrls.put("file" + (j - 1), moved);
        }
    }

    public List<S_FileUrl> getFileUrlsFromReturns() {
        List<S_FileUrl> fileUrls = new ArrayList<>();
        // HashMap iteration order is unspecified, so the returned order may differ from the order
        // of the putFile calls. Null values are skipped.
        for (String key : returnFiles.keySet()) {
            S_ReturnFile file = returnFiles.get(key);
            if (file != null) {
                fileUrls.add(file.getFileUrl());
            }
        }
        return fileUrls;
    }

    public List<S_FileUrl> getFileUrls() {
        List<S_FileUrl> fileUrlList = new ArrayList<>();
        if (fileUrls.size() > 0) {
            for (int i = 0; i < fileUrls.size(); i++) {
                fileUrlList.add(fileUrls.valueAt(i));
            }
        }
        return fileUrlList;
    }

    /**
     * The uploaded addresses alone, in the order of getFileUrls.
     */
    public List<String> getImgUrls() {
        List<String> urls = new ArrayList<>();
        for (S_FileUrl fileUrl : getFileUrls()) {
            urls.add(fileUrl.getFileURL());
        }
        return urls;
    }

    private static volatile UploadFiles instance;

    /**
     * The volatile field together with the second null check inside the lock makes concurrent
     * first calls share one fully built instance.
     */
    public static UploadFiles getInstance() {
        if (instance == null) {
            synchronized (UploadFiles.class) {
                if (instance == null) {
                    instance = new UploadFiles();
                }
            }
        }
        return instance;
    }
}
