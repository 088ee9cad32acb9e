/*
 * Connects the picture selector's crop step to UCrop. onStartCrop turns the chosen item's path
 * into an input URI, picks a fresh JPEG destination, and hands UCrop the paths of the whole
 * selection. It then opens the crop screen for a result under the caller's request code.
 * createCropOptions builds fixed crop settings and takes its status bar, toolbar and
 * toolbar-widget colors from the selector's global style when one is set. Images inside the crop
 * screen load through Glide, and each load first asks ImageLoaderUtils.canLoadImage, so nothing is
 * loaded for an activity that is finishing or destroyed.
 */
package com.velnovan.nf.datautil.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ColorUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.engine.CropEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.TitleBarStyle;
import com.luck.picture.lib.utils.DateUtils;
import com.luck.picture.lib.utils.StyleUtils;
import com.velnovan.nf.datautil.R;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropImageEngine;

import java.io.File;
import java.util.ArrayList;

public class ImageCropEngine implements CropEngine {

    @Override
    public void onStartCrop(Fragment fragment, LocalMedia currentLocalMedia, ArrayList<LocalMedia> dataSource, int requestCode) {
        String currentCropPath = currentLocalMedia.getAvailablePath();
        // Paths that are content or http URIs are parsed as they stand. Anything else is a plain
        // file path and is wrapped in a file URI, since Uri.parse on a bare path would give a URI
        // with no scheme.
        Uri inputUri = PictureMimeType.isContent(currentCropPath) || PictureMimeType.isHasHttp(currentCropPath)
                ? Uri.parse(currentCropPath) : Uri.fromFile(new File(currentCropPath));
        // Each crop gets its own name with the "CROP_" prefix and a ".jpg" extension, stored under
        // FileUtil.getCropOutputDir().
        String fileName = DateUtils.getCreateFileName("CROP_") + ".jpg";
        Uri destinationUri = Uri.fromFile(new File(FileUtil.getCropOutputDir(), fileName));
        UCrop.Options options = createCropOptions();

        // UCrop gets the available path of every selected item, in dataSource order, not only the
        // one being cropped now.
        ArrayList<String> dataCropSource = new ArrayList<>();
        for (int i = 0; i < dataSource.size(); i++) {
            LocalMedia media = dataSource.get(i);
            dataCropSource.add(media.getAvailablePath());
        }

        UCrop uCrop = UCrop.of(inputUri, destinationUri, dataCropSource);
        uCrop.withOptions(options);
        // UCrop's own screens draw images through this engine, so both of its loaders go through
        // Glide.
        uCrop.setImageEngine(new UCropImageEngine() {
            @Override
            public void loadImage(Context context, String url, ImageView imageView) {
                // When the context's activity is gone, the load is skipped silently and the
                // ImageView keeps whatever it showed before.
                if (!ImageLoaderUtils.canLoadImage(context)) {
                    return;
                }
                Glide.with(context).load(url).into(imageView);
            }

            @Override
            public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, OnCallbackListener<Bitmap> call) {
                // When the context's activity is gone, this returns before loading, and the
                // callback is not called at all.
                if (!ImageLoaderUtils.canLoadImage(context)) {
                    return;
                }
                // override asks Glide for a bitmap sized to at most maxWidth by maxHeight rather
                // than the full-size image.
                Glide.with(context)
                        .asBitmap()
                        .override(maxWidth, maxHeight)
                        .load(url)
                        .into(new CustomTarget<Bitmap>() {
                            // Nothing is kept here that needs releasing, because the bitmap is
                            // handed straight to the callback.
                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                // A failed load is reported as a null bitmap, so the listener must
                                // accept null.
                                if (call != null) {
                                    call.onCall(null);
                                }
                            }

                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                if (call != null) {
                                    call.onCall(resource);
                                }
                            }
                        });
            }
        });
        // The fragment must be attached, since its activity launches the crop screen. The result
        // then comes back to this fragment with requestCode.
        uCrop.start(fragment.getActivity(), fragment, requestCode);
    }

    /**
     * Builds free-style cropping that starts at a 1:1 ratio, shows a circular dimmed overlay and
     * hides the crop frame and grid. Its colors come from the selector style.
     */
    private UCrop.Options createCropOptions() {
        UCrop.Options options = new UCrop.Options();
        options.setFreeStyleCropEnabled(true);
        options.setShowCropFrame(false);
        options.setShowCropGrid(false);
        options.setHideBottomControls(false);
        options.setCircleDimmedLayer(true);
        options.withAspectRatio(1, 1);
        // This is the same directory that destinationUri in onStartCrop points into.
        options.setCropOutputPathDir(FileUtil.getCropOutputDir().getAbsolutePath());
        options.isCropDragSmoothToCenter(false);
        options.isUseCustomLoaderBitmap(false);
        options.isForbidSkipMultipleCrop(false);
        // The selector style is used only when it exists and its status bar color is non-zero.
        // Otherwise the toolbar is grey with white widgets.
        if (SelectorProviders.getInstance().getSelectorConfig().selectorStyle != null && SelectorProviders.getInstance().getSelectorConfig().selectorStyle.getSelectMainStyle().getStatusBarColor() != 0) {
            int statusBarColor = SelectorProviders.getInstance().getSelectorConfig().selectorStyle.getSelectMainStyle().getStatusBarColor();
            // The status bar and toolbar always get the same color: the style's color if
            // StyleUtils accepts it, or grey if not.
            if (StyleUtils.checkStyleValidity(statusBarColor)) {
                options.setStatusBarColor(statusBarColor);
                options.setToolbarColor(statusBarColor);
            } else {
                options.setStatusBarColor(ColorUtils.getColor(R.color.ps_color_grey));
                options.setToolbarColor(ColorUtils.getColor(R.color.ps_color_grey));
            }
            TitleBarStyle titleBarStyle = SelectorProviders.getInstance().getSelectorConfig().selectorStyle.getTitleBarStyle();
            // Toolbar text and icon color follow the title bar's text color when that color is
            // valid, and fall back to white otherwise.
            if (StyleUtils.checkStyleValidity(titleBarStyle.getTitleTextColor())) {
                options.setToolbarWidgetColor(titleBarStyle.getTitleTextColor());
            } else {
                options.setToolbarWidgetColor(ColorUtils.getColor(R.color.ps_color_white));
            }
        } else {
            options.setStatusBarColor(ColorUtils.getColor(R.color.ps_color_grey));
            options.setToolbarColor(ColorUtils.getColor(R.color.ps_color_grey));
            options.setToolbarWidgetColor(ColorUtils.getColor(R.color.ps_color_white));
        }
        return options;
    }

}
