package com.velnovan.nf.x.disbean;

/**
 * A failed list load, carrying the message to show.
 */
public class OrderListFailed {
    private final String message;

    public OrderListFailed(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
