package com.velnovan.nf.x.event;

/**
 * Asks the home screen to expand (isToOpen true) or collapse the preview bottom sheet.
 */
public class E_CBS {
    private final boolean toOpen;

    public E_CBS(boolean toOpen) {
        this.toOpen = toOpen;
    }

    public boolean isToOpen() {
        return toOpen;
    }
}
