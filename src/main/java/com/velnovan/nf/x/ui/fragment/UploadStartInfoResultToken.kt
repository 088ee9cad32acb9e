package com.velnovan.nf.x.ui.fragment

import com.drake.net.reflect.TypeToken
import com.velnovan.nf.datautil.bean.Result

/**
 * token
 */
class UploadStartInfoResultToken : TypeToken<Result>()
