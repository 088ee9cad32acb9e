/*
 * Request body that passes phone to S_PhoneData; type starts as "01" and setTypeCall switches it
 * to "02".
 */
package com.velnovan.nf.x.http.request.bean

class S_SmsData(phone: String?=null, var type: String = "01") : S_PhoneData(phone) {

    fun setTypeCall(){
        type = "02"
    }

}
