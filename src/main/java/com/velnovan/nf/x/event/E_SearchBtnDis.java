package com.velnovan.nf.x.event;

/**
 * Visibility (View.VISIBLE, GONE, ...) for the home search button.
 */
public class E_SearchBtnDis {
    private final int visible;

    public E_SearchBtnDis(int visible) {
        this.visible = visible;
    }

    public int getVisible() {
        return visible;
    }
}
