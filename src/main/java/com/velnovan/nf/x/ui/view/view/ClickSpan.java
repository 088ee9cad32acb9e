package com.velnovan.nf.x.ui.view.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * A clickable part of a text in the given colour (0 keeps the text's own colour), underlined or
 * not. Subclasses say what a click does.
 */
public abstract class ClickSpan extends ClickableSpan {
    private final int color;
    private final boolean underline;

    public ClickSpan() {
        this(0, false);
    }

    public ClickSpan(int color) {
        this(color, false);
    }

    public ClickSpan(int color, boolean underline) {
        this.color = color;
        this.underline = underline;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        if (color != 0) {
            ds.setColor(color);
        }
        ds.setUnderlineText(underline);
    }
}
