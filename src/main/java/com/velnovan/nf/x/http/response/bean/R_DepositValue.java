/*
 * Wraps a single int amount, mny, with a getter and setter.
 */
package com.velnovan.nf.x.http.response.bean;

public class R_DepositValue {

    private int mny;

    public int getMny() {
        return mny;
    }

    public void setMny(int mny) {
        this.mny = mny;
    }
}
