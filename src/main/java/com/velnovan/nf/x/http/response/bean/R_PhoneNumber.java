/*
 * Holds a single phone string taken from a response; isNull reports the phone as absent whenever
 * StringUtils.isEmptyString judges it empty.
 */
package com.velnovan.nf.x.http.response.bean;

import com.velnovan.nf.datautil.util.StringUtils;

public class R_PhoneNumber
{
    private String phone;

    public String getPhone()
    {
        return phone;
    }

    public boolean isNull()
    {
        return StringUtils.isEmptyString(phone);
    }

    public void setPhone(String phone)
    {
        this.phone = phone;
    }
}
