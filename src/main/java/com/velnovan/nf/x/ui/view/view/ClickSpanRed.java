package com.velnovan.nf.x.ui.view.view;

import com.blankj.utilcode.util.ColorUtils;
import com.velnovan.nf.x.R;

/**
 * A clickable part of a text in red, without underline.
 */
public abstract class ClickSpanRed extends ClickSpan {

    public ClickSpanRed() {
        super(ColorUtils.getColor(R.color.red));
    }
}
