package com.velnovan.nf.x.disbean;

/**
 * A failed list load, carrying the message to show.
 */
public class ArrearsListFailed {
    private final String message;

    public ArrearsListFailed(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
