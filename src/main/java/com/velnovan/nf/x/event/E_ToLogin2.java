package com.velnovan.nf.x.event;

/**
 * Go to the code-entry step of login for phone.
 */
public class E_ToLogin2 {
    private final String phone;

    public E_ToLogin2(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }
}
