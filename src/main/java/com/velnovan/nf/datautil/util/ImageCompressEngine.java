/*
 * Compresses the images in a picker selection as the picture library's CompressEngine, by handing
 * them to Luban and writing the results back onto each LocalMedia. Paths become Uris in list
 * order, so the index Luban reports in its callbacks is used directly as a position in the list. A
 * success marks the item compressed and records the new path; an error clears those fields. The
 * caller's listener receives the same list, updated in place, when a callback for the last index
 * arrives.
 */
package com.velnovan.nf.datautil.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.CompressEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnCallbackListener;
import com.luck.picture.lib.utils.DateUtils;
import com.luck.picture.lib.utils.SdkVersionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import top.zibin.luban.OnRenameListener;

public class ImageCompressEngine implements CompressEngine {

    @Override
    public void onStartCompress(Context context, ArrayList<LocalMedia> list, OnCallbackListener<ArrayList<LocalMedia>> listener) {
        List<Uri> compressFiles = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            LocalMedia media = list.get(i);
            String availablePath = media.getAvailablePath();
            // Content and http paths are parsed as Uris as they stand; anything else is treated as
            // a local file path.
            Uri uri = PictureMimeType.isContent(availablePath) || PictureMimeType.isHasHttp(availablePath)
                    ? Uri.parse(availablePath) : Uri.fromFile(new File(availablePath));
            compressFiles.add(uri);
        }
        // An empty selection goes straight back to the listener, so it is still called when there
        // is nothing to compress.
        if (compressFiles.size() == 0) {
            listener.onCall(list);
            return;
        }
        // ignoreBy(100) leaves files under 100 KB uncompressed.
        Luban.with(context)
                .load(compressFiles)
                .ignoreBy(100)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Only paths that look like images and are not remote URLs pass the
                        // filter.
                        return PictureMimeType.isUrlHasImage(path)  && !PictureMimeType.isHasHttp(path);
                    }
                })
                .setRenameListener(new OnRenameListener() {
                    @Override
                    public String rename(String filePath) {
                        // Keeps the source extension including its dot, e.g. ".png", or uses
                        // ".jpg" when the path has no dot; DateUtils supplies the "CMP_" name.
                        int i = filePath.lastIndexOf(".");
                        String ext = i != -1 ? filePath.substring(i) : ".jpg";
                        return DateUtils.getCreateFileName("CMP_") + ext;
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(int index, File compressFile) {
                        // index is a position in the loaded Uri list, which matches list because
                        // both were built in the same order.
                        LocalMedia media = list.get(index);
                        if (compressFile.exists() && !TextUtils.isEmpty(compressFile.getAbsolutePath())) {
                            media.setCompressed(true);
                            media.setCompressPath(compressFile.getAbsolutePath());
                            // The sandbox path mirrors the compressed path only when
                            // SdkVersionUtils.isQ() holds; otherwise it is cleared.
                            media.setSandboxPath(SdkVersionUtils.isQ() ? media.getCompressPath() : null);
                        }
                        // The listener fires when the last index reports, whether that item
                        // succeeded or failed.
                        if (index == list.size() - 1) {
                            listener.onCall(list);
                        }
                    }

                    @Override
                    public void onError(int index, Throwable e) {
                        // An index of -1 names no item, so nothing is updated and the listener is
                        // not called from this path.
                        if (index != -1) {
                            LocalMedia media = list.get(index);
                            media.setCompressed(false);
                            media.setCompressPath(null);
                            media.setSandboxPath(null);
                            if (index == list.size() - 1) {
                                listener.onCall(list);
                            }
                        }
                    }
                }).launch();
    }

}
