package com.velnovan.nf.datautil.exception;

/**
 * A request that succeeded on the wire but gave no usable data. The message is shown to the user.
 */
public class FailedException extends Exception {

    public FailedException(String message) {
        super(message);
    }

    public boolean isShow() {
        return true;
    }
}
