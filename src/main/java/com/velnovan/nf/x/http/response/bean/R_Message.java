/*
 * Holds a message text and a force flag string.
 */
package com.velnovan.nf.x.http.response.bean;

import com.velnovan.nf.datautil.util.StringUtils;

public class R_Message {
    private String force;
    private String message;

    public String getForce() {
        return force;
    }

    public String getMessage() {
        return message;
    }

    public boolean isForce() {
        // isNotEmpty runs first, so equals is only reached for a non-empty flag. The result is
        // true only for exactly "1".
        return StringUtils.isNotEmpty(force) && force.equals("1");
    }

    public void setForce(String force) {
        this.force = force;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
