/*
 * Carries an optional message text, and hasMessage lets a receiver tell whether usable text was
 * supplied.
 */
package com.velnovan.nf.x.event;

import com.velnovan.nf.datautil.util.StringUtils;

public class E_Logout {
    private String message;

    /**
     * StringUtils decides what counts as empty, so this check and getMessage can disagree on blank
     * input.
     */
    public boolean hasMessage() {
        return !StringUtils.isEmptyString(message);
    }

    public String getMessage() {

        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public E_Logout(String message) {

        this.message = message;
    }

    public E_Logout() {
    }
}
