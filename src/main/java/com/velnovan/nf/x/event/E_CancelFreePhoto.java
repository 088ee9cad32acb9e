/*
 * Carries one boolean flag, which stays false unless the constructor argument or the setter gives
 * true.
 */
package com.velnovan.nf.x.event;

public class E_CancelFreePhoto {
    private boolean cancelAct;

    public boolean isCancelAct() {
        return cancelAct;
    }

    public void setCancelAct(boolean cancelAct) {
        this.cancelAct = cancelAct;
    }

    public E_CancelFreePhoto(boolean cancelAct) {

        this.cancelAct = cancelAct;
    }

    /**
     * This form leaves the flag at its default of false.
     */
    public E_CancelFreePhoto() {
    }
}
