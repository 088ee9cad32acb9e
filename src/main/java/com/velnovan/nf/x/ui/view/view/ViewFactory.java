package com.velnovan.nf.x.ui.view.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.velnovan.nf.datautil.view.RoundAngleImageView;

import org.xutils.image.ImageOptions;
import org.xutils.x;

/**
 * Makes the page views of the image pagers: full-size image views showing a URL or a resource.
 */
public final class ViewFactory {

    private ViewFactory() {
    }

    /** A rounded image view loading the URL with xUtils. */
    public static ImageView getRoundImageView(Context context, String url, ImageOptions options) {
        ImageView imageView = prepare(new RoundAngleImageView(context));
        x.image().bind(imageView, url, options);
        return imageView;
    }

    /** A rounded image view showing a drawable resource. */
    public static ImageView getRoundImageView(Context context, int resId) {
        ImageView imageView = prepare(new RoundAngleImageView(context));
        imageView.setImageResource(resId);
        return imageView;
    }

    /** An image view loading the URL with xUtils. */
    public static ImageView getImageView(Context context, String url, ImageOptions options) {
        ImageView imageView = prepare(new ImageView(context));
        x.image().bind(imageView, url, options);
        return imageView;
    }

    /** An image view loading the URL with Glide; null options load it as it is. */
    public static ImageView getImageView(Context context, String url, RequestOptions options) {
        ImageView imageView = prepare(new ImageView(context));
        RequestBuilder<?> request = Glide.with(context).load(url);
        if (options != null) {
            request = request.apply(options);
        }
        request.into(imageView);
        return imageView;
    }

    /** An image view showing a drawable resource. */
    public static ImageView getResImageView(Context context, int resId) {
        ImageView imageView = prepare(new ImageView(context));
        imageView.setImageResource(resId);
        return imageView;
    }

    private static ImageView prepare(ImageView imageView) {
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
