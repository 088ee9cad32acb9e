/*
 * Makes text look a little bolder without a bold typeface by drawing its glyphs both filled and
 * stroked. The stroke width sets how much thicker they get. getSpanString wraps a whole string in
 * one such span, and the two-argument form uses a stroke width of 0.5.
 */
package com.velnovan.nf.datautil.util;

import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.CharacterStyle;

/**
 * 单个文本加粗
 */
public class ThinBoldSpan extends CharacterStyle {
    private Context context;
    private float strokeWidth;

    public ThinBoldSpan(Context context, float strokeWidth) {
        this.context = context;
        this.strokeWidth = strokeWidth;
    }

    public static SpannableString getSpanString(Context context, String content) {
        return getSpanString(context, content, 0.5f);
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        // The outline is drawn on top of the fill, so each glyph grows by the stroke width. This
        // applies only to the characters the span covers.
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);//FILL_AND_STROKE 描边种类
        textPaint.setStrokeWidth(strokeWidth);
    }

    public static SpannableString getSpanString(Context context, String content, float strokeWidth) {
        // Never returns null: a missing context or content gives an empty SpannableString that can
        // still be set on a view.
        if (context == null || content == null) {
            return new SpannableString("");
        }
        SpannableString spannableString = new SpannableString(content);
        ThinBoldSpan span = new ThinBoldSpan(context, strokeWidth);
        // One span covers the whole content. An empty string gives a span of length zero.
        spannableString.setSpan(span, 0, content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
