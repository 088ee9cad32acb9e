// Stand-in for ShareSDK OnekeyShare (not served): the share sheet. It holds what the app sets, and
// show() completes the share locally: onComplete for the chosen platform, on the main thread.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

public class OnekeyShare {
    private PlatformActionListener callback;
    private String imagePath;
    private String imageUrl;
    private String title;
    private String text;
    private String url;
    private boolean silent;
    private String platform;

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    /**
     * Unlike ShareSDK, which opens a share sheet and sends the set content, this stub shows
     * nothing and only posts onComplete with an empty result.
     */
    public void show(Context context) {
        final PlatformActionListener listener = callback;
        if (listener == null) return;
        final Platform target = new Platform(platform) {
        };
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onComplete(target, Platform.ACTION_SHARE, new HashMap<>()));
    }
}
