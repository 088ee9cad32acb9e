package com.velnovan.nf.x.disbean;

/**
 * A failed list load, carrying the message to show.
 */
public class CardListFailed {
    private final String message;

    public CardListFailed(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
