/*
 * Callbacks a web page host implements: waiting for or closing the page, requesting a permission
 * with title and message, returning a location string, changing the previous path, navigating to a
 * location, starting a payment with its types and default type, and starting login.
 */
package com.velnovan.nf.x.ui.i;

import com.velnovan.nf.x.http.response.bean.R_PayType;
import com.velnovan.nf.x.http.response.bean.R_URL;
import com.velnovan.nf.x.utils.Location_;

import java.util.ArrayList;

public interface WebListener {

    void waitClose();

    void closeWeb();

    String toReqPermission(String permission, String title, String message);

    void responseLoc(String loc);

    void changePrePath(R_URL rUrl);

    void toNav(Location_ location);

    void toPay(int payDirection, String orderIdString, ArrayList<R_PayType> payTypes, String defaultTypeId);

    void toLogin();
}
