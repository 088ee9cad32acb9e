package com.velnovan.nf.x.disbean;

/**
 * A failed list load, carrying the message to show.
 */
public class CouponListFailed {
    private final String message;

    public CouponListFailed(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
