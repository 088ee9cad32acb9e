package com.velnovan.nf.x.disbean;

/**
 * A failed list load, carrying the message to show.
 */
public class IllegalListFailed {
    private final String message;

    public IllegalListFailed(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
