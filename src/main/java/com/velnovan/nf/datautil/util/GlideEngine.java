/*
 * Gives PictureSelector Glide-based image loading through one shared instance. Every method first
 * asks ImageLoaderUtils.canLoadImage and returns without doing anything when it answers false.
 * Otherwise it builds a Glide request from the given context. The grid and album-cover loads cap
 * the decoded size and crop to fill, while the sized load scales to the caller's bounds. Pause and
 * resume act on the requests Glide ties to that context.
 */
package com.velnovan.nf.datautil.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * PictureSelector's image loading over Glide. Loads for a finishing or destroyed activity are
 * skipped, because Glide rejects them.
 */
public class GlideEngine implements ImageEngine {

    /**
     * The engine holds no state, so a single instance serves every caller.
     */
    private static final GlideEngine INSTANCE = new GlideEngine();

    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        return INSTANCE;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (!ImageLoaderUtils.canLoadImage(context)) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (!ImageLoaderUtils.canLoadImage(context)) {
            return;
        }
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
    }

    /**
     * Folder covers are small squares, so they are cropped to fill.
     */
    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (!ImageLoaderUtils.canLoadImage(context)) {
            return;
        }
        // asBitmap decodes a still bitmap, so an animated file shows as a fixed cover, and 180 by
        // 180 bounds the decode before the centre crop.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!ImageLoaderUtils.canLoadImage(context)) {
            return;
        }
        // Grid cells are decoded at no more than 200 by 200 pixels and centre-cropped; without
        // asBitmap an animated file keeps its animation here.
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        if (!ImageLoaderUtils.canLoadImage(context)) {
            return;
        }
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        if (!ImageLoaderUtils.canLoadImage(context)) {
            return;
        }
        Glide.with(context).resumeRequests();
    }
}
