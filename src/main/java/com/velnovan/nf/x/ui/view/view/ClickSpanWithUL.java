package com.velnovan.nf.x.ui.view.view;

/**
 * A clickable, underlined part of a text in the text's own colour.
 */
public abstract class ClickSpanWithUL extends ClickSpan {

    public ClickSpanWithUL() {
        super(0, true);
    }
}
