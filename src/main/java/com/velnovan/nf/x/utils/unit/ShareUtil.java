/*
 * Turns a share request, given as an object or as a JSON string, into a one-key share to WeChat or
 * WeChat Moments, after first resolving its thumbnail. prepareShare picks a route by thumbnail
 * kind: none, web URL, data URL, or local path. Web and data-URL images can be saved into
 * FileUtil.downloadDir, and the method value "local" means save only, not share. Routes that share
 * end in shareToPlatform, which builds a silent OnekeyShare with this instance as its result
 * callback. One optional ShareEvent listener, shared by all calls, hears onPreShare when a request
 * is accepted and onShareEnd when handling stops.
 */
package com.velnovan.nf.x.utils.unit;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.velnovan.nf.datautil.http.HttpImpl;
import com.velnovan.nf.datautil.http.HttpModule;
import com.velnovan.nf.datautil.util.FileUtil;
import com.velnovan.nf.datautil.util.FileUtils;
import com.velnovan.nf.datautil.util.StringUtils;
import com.velnovan.nf.x.http.response.bean.R_ShareData;
import com.velnovan.nf.x.utils.WebUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.xutils.x;

public class ShareUtil implements PlatformActionListener {
    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a reference
     * to a half-built instance.
     */
    private static volatile ShareUtil instance;
    /**
     * Single listener for all share calls. setShareEvent replaces it, and every use is
     * null-checked, so sharing also works with no listener set.
     */
    private ShareEvent shareEvent;
    /**
     * HTTP client used only by downloadThumb to fetch web thumbnails.
     */
    private HttpImpl httpImpl = HttpModule.getInstance().setVersion(1936);

    /**
     * Returns the lazily created singleton. The second null check inside the lock stops two racing
     * threads from each creating one.
     */
    public static ShareUtil getInstance() {
        if (instance == null) {
            synchronized (ShareUtil.class) {
                if (instance == null) {
                    instance = new ShareUtil();
                }

            }
        }
        return instance;
    }

    //准备参数
    private void prepareShare(final R_ShareData data) {
        // A null request ends before any thumbnail work, so the listener still gets onShareEnd.
        if (data == null) {
            if (shareEvent != null) shareEvent.onShareEnd();
            ToastUtils.showShort("参数为空");
            return;
        }
        // Empty thumbnails go straight to sharing. An http URL is either passed on as is or
        // downloaded, a data URL is decoded into a PNG file, and anything else is treated as a
        // local file path.
        String thumb = data.getThumb();
        if (StringUtils.isEmptyString(thumb)) {
            //无图片，直接调用sharesdk
            x.task().post(() -> shareWithoutThumb(data));
        } else {
            if (WebUtil.isHttpUrl(thumb)) {
                //网络图片
                if (data.getMethod().equals("local")) {
                    //本地保存
                    downloadThumb(data);
                } else {
                    // No thumbPath is set on this route, so shareToPlatform hands the web URL to
                    // OnekeyShare through setImageUrl.
                    x.task().post(() -> shareToPlatform(data));
                }
            } else {
                // Data URLs are decoded and written as PNG under a millisecond-timestamp name, so
                // shares made in different milliseconds get separate files.
                if (WebUtil.isDataUrl(thumb)) {
                    //base64
                    Bitmap bitmap = decodeBase64Image(thumb);
                    //保存为本地文件
                    File file = new File(FileUtil.downloadDir, System.currentTimeMillis() + ".png");
                    boolean saved = ImageUtils.save(bitmap, file.getPath(), Bitmap.CompressFormat.PNG);
                    // With method "local" the saved file is the whole result. The listener is told
                    // the share ended, the user sees the path or a failure toast, and nothing goes
                    // to a platform.
                    if (data.getMethod().equals("local")) {
                        //本地保存
                        if (shareEvent != null) shareEvent.onShareEnd();
                        if (saved) {
                            ToastUtils.showLong("图片已保存在" + file.getPath());
                        } else {
                            ToastUtils.showShort("图片保存失败");
                        }
                        return;
                    } else {
                        // thumbPath is set even when saving failed. shareToPlatform checks that
                        // the file exists and is non-empty, and otherwise falls back to the thumb
                        // string.
                        data.setThumbPath(file.getPath());
                        x.task().post(() -> shareAfterDownload(data));
                    }
                } else {
                    //本地图，就直接验证是否存在
                    File file = new File(thumb);
                    // A local path is used only if the file is non-empty and passes
                    // isShareableLocalFile. If not, nothing is shared and onShareEnd follows.
                    if (file.exists() && file.length() > 0 && isShareableLocalFile(file)) {
                        data.setThumbPath(thumb);
                        x.task().post(() -> shareLocalThumb(data));
                    } else if (shareEvent != null) {
                        shareEvent.onShareEnd();
                    }
                }
            }
        }
    }

    /**
     * Reached through x.task().run from shareJson. Any parse error or exception while preparing
     * becomes onShareEnd plus a toast, so the listener is not left waiting.
     */
    private void handleJsonMessage(String json) {
        LogUtils.e("message:" + json);
        try {
            R_ShareData data = JSON.parseObject(json, R_ShareData.class);
            prepareShare(data);
        } catch (Exception e) {
            if (shareEvent != null) shareEvent.onShareEnd();
            e.printStackTrace();
            ToastUtils.showShort("参数异常");
        }
    }


    /**
     * Entry point for an already built request: onPreShare fires on the calling thread, then
     * preparation is handed to x.task().run.
     */
    public void share(final R_ShareData data) {
        if (shareEvent != null) shareEvent.onPreShare();
        try {
            x.task().run(() -> dispatchShare(data));
        } catch (Exception e) {
            if (shareEvent != null) shareEvent.onShareEnd();
            e.printStackTrace();
            ToastUtils.showShort("参数异常");
        }

    }

    /**
     * Entry point for a JSON request. An empty string gets a toast and onShareEnd with no
     * preceding onPreShare.
     */
    public void shareJson(String json) {
        if (!StringUtils.isEmptyString(json)) {
            if (shareEvent != null) shareEvent.onPreShare();
            x.task().run(() -> handleJsonMessage(json));
        } else {
            ToastUtils.showShort("参数为空");
            if (shareEvent != null) shareEvent.onShareEnd();
        }
    }

    private void dispatchShare(R_ShareData data) {
        prepareShare(data);
    }

    /**
     * Downloads the web thumbnail into a new timestamp-named PNG. The request runs on the IO
     * scheduler, the body stream is written to the file on the computation scheduler, and results
     * are observed on the main thread. A write failure thrown in doOnNext reaches onError, so the
     * listener still gets onShareEnd.
     */
    private void downloadThumb(R_ShareData data) {
        LogUtils.e("downloadFile: " + data.getThumb());
        //网络图下载文件,保存到本地
        if (!FileUtil.downloadDir.exists()) {
            FileUtil.downloadDir.mkdirs();
        }
        File file = new File(FileUtil.downloadDir, System.currentTimeMillis() + ".png");
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        httpImpl
                .downloadFile2(data.getThumb())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(ResponseBody::byteStream)
                .observeOn(Schedulers.computation())
                .doOnNext(inputStream -> writeStreamToFile(file, inputStream))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<InputStream>() {
                    // Empty because the stream is already written to the file in doOnNext before
                    // it gets here.
                    @Override
                    public void onNext(InputStream inputStream) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (shareEvent != null) shareEvent.onShareEnd();
                        ToastUtils.showShort(e.getMessage());
                    }

                    //下载成功后开始分享
                    @Override
                    public void onComplete() {
                        if (shareEvent != null) shareEvent.onShareEnd();
                        // A file of 10 bytes or fewer counts as a failed download; the share then
                        // ends with no toast.
                        if (file.exists() && file.length() > 10) {
                            if (data.getMethod().equals("local")) {
                                //本地保存
                                ToastUtils.showLong("图片已保存在" + file.getPath());
                                return;
                            } else {
                                data.setThumbPath(file.getPath());
                                shareToPlatform(data);
                            }
                        }
                    }
                });
    }

    /**
     * Canonical paths resolve ".." segments and symbolic links before the checks. A file under
     * FileUtil.downloadDir is accepted; any other file is accepted only when it lies outside the
     * app's private data directory. The separator is appended so that, with a data dir of
     * /data/data/app, /data/data/app2/a.png still counts as outside while /data/data/app/a.png
     * does not. An IOException rejects the file.
     */
    private static boolean isShareableLocalFile(File file) {
        try {
            String path = file.getCanonicalPath();
            String downloadDir = FileUtil.downloadDir.getCanonicalPath();
            if (path.startsWith(downloadDir + File.separator)) {
                return true;
            }
            String dataDir = new File(x.app().getApplicationInfo().dataDir).getCanonicalPath();
            return !path.equals(dataDir) && !path.startsWith(dataDir + File.separator);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Rewraps IOException as a plain Exception with the same message, which the doOnNext consumer
     * passes on to the observer's onError.
     */
    private static void writeStreamToFile(File destFile, InputStream inputStream) throws Exception {
        try {
            FileUtils.writeFile(inputStream, destFile);
        } catch (IOException e) {
            throw new Exception(e.getMessage());
        }
    }


    /**
     * This method and the two below only delegate to shareToPlatform.
     */
    private void shareAfterDownload(R_ShareData data) {
        shareToPlatform(data);
    }

    private void shareLocalThumb(R_ShareData data) {
        shareToPlatform(data);
    }

    private void shareWithoutThumb(R_ShareData data) {
        shareToPlatform(data);
    }

    /**
     * onShareEnd fires before the share is built, so the listener hears the end before the
     * platform result arrives through this class's PlatformActionListener callbacks.
     */
    private void shareToPlatform(R_ShareData data) {
        if (shareEvent != null) shareEvent.onShareEnd();
        if (StringUtils.isNotEmpty(data.getMethod())) {
            OnekeyShare oks = new OnekeyShare();
            oks.setCallback(this);
            // A local thumbPath file that exists and is non-empty wins. Otherwise the thumb
            // string, when present, is passed as an image URL.
            if (StringUtils.isNotEmpty(data.getThumbPath())) {
                File thumb = new File(data.getThumbPath());
                if (thumb.exists() && thumb.length() > 0) {
                    oks.setImagePath(data.getThumbPath());
                } else {
                    if (StringUtils.isNotEmpty(data.getThumb())) {
                        oks.setImageUrl(data.getThumb());
                    }
                }
            } else {
                if (StringUtils.isNotEmpty(data.getThumb())) {
                    oks.setImageUrl(data.getThumb());
                }
            }
            if (StringUtils.isNotEmpty(data.getTitle())) {
                oks.setTitle(data.getTitle());
            }
            if (StringUtils.isNotEmpty(data.getDescription())) {
                oks.setText(data.getDescription());
            }
            if (StringUtils.isNotEmpty(data.getUrl())) {
                oks.setUrl(data.getUrl());
            }
            oks.setSilent(true);
            // Only "wechat" and "wechatMoments" map to a platform. Any other method value shows a
            // toast and returns before show, so nothing is shared.
            if (data.getMethod().equals("wechat")) {
                oks.setPlatform(Wechat.NAME);
            } else if (data.getMethod().equals("wechatMoments")) {
                oks.setPlatform(WechatMoments.NAME);
            } else {
                ToastUtils.showShort("暂不支持分享到此平台");
                return;
            }
            oks.show(x.app());
        } else {
            ToastUtils.showShort("没有选择分享平台,无法分享");
        }
    }

    /**
     * Takes the text after the first comma, e.g. "data:image/png;base64,<payload>" yields
     * <payload>, and decodes it. Input with no comma or invalid Base64 is caught and gives null
     * instead of throwing.
     */
    private Bitmap decodeBase64Image(String imgBase64) {
        Bitmap bitmap = null;
        try {
            final String stringAnother = imgBase64.split(",")[1];
            byte[] outputByte = Base64.decode(stringAnother, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(outputByte, 0, outputByte.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * These three SDK callbacks only log and toast; shareToPlatform has already sent onShareEnd.
     */
    @Override
    public void onCancel(Platform platform, int i) {
        LogUtils.e("-->onCancel ::platform:" + platform.getName());
        ToastUtils.showShort("取消分享");
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        LogUtils.e("-->onComplete ::platform:" + platform.getName());
        ToastUtils.showShort("分享成功");
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        LogUtils.e("-->onError ::platform:" + platform.getName() + " Message:" + throwable);
        ToastUtils.showShort("分享失败");
    }

    /**
     * onPreShare fires when a request is accepted; onShareEnd fires when handling stops, whether
     * by sharing, saving or failing.
     */
    public interface ShareEvent {
        void onPreShare();

        void onShareEnd();
    }

    public void setShareEvent(ShareEvent shareEvent) {
        this.shareEvent = shareEvent;
    }


}
