package com.velnovan.nf.x.ui.activity.user

import com.drake.net.reflect.TypeToken
import com.velnovan.nf.datautil.bean.Result

/**
 * Type token used to convert the change-phone response into [Result]
 */
class UserCheckNewPhoneActivityResultToken : TypeToken<Result>() {

}
