package com.velnovan.nf.x.event;

/**
 * The preview bottom sheet changed to state (a BottomSheetBehavior STATE_* value).
 */
public class E_BS {
    private final int state;

    public E_BS(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
