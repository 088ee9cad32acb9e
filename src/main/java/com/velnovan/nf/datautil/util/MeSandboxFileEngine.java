/*
 * Prepares a selected media item for file access before the selector hands it back. An item
 * reached through a content URI gets a copy in the app sandbox, and a camera capture also gets a
 * copy recorded as its original. The same LocalMedia object, now updated, is then passed to the
 * callback with its position.
 */
package com.velnovan.nf.datautil.util;

import android.content.Context;
import android.text.TextUtils;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.SandboxFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnCallbackIndexListener;
import com.luck.picture.lib.utils.SandboxTransformUtils;

public class MeSandboxFileEngine implements SandboxFileEngine {
    /**
     * 获取沙盒路径
     *
     * @param context  上下文
     * @param position 下标
     * @param media    媒体
     * @param call     获取到沙盒后回调
     */
    @Override
    public void onStartSandboxFileTransform(Context context, boolean isCamera, int position, LocalMedia media, OnCallbackIndexListener<LocalMedia> call) {
        if (PictureMimeType.isContent(media.getAvailablePath())) {
            // The test uses the available path, but the copy is made from getPath. The resulting
            // path is stored as the sandbox path.
            String transformPath = SandboxTransformUtils.copyPathToSandbox(context, media.getPath(), media.getMimeType());
            media.setSandboxPath(transformPath);
        }
        if (isCamera) {
            // Camera captures get a separate copy. The original flag becomes true only when that
            // copy returns a non-empty path.
            String originPath = SandboxTransformUtils.copyPathToSandbox(context, media.getPath(), media.getMimeType());
            media.setOriginalPath(originPath);
            media.setOriginal(!TextUtils.isEmpty(originPath));
        }
        // The callback runs on the calling thread in every case, after any copying has finished.
        call.onCall(media, position);
    }
}
