package com.velnovan.nf.x.disbean;

/**
 * A failed list load, carrying the message to show.
 */
public class MoneyItemsFailed {
    private final String message;

    public MoneyItemsFailed(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
