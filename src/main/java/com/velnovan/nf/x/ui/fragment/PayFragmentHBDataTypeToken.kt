/*
 * Captures Result as a reflective Type for the converter in postHBData.
 */
package com.velnovan.nf.x.ui.fragment

import com.drake.net.reflect.TypeToken
import com.velnovan.nf.datautil.bean.Result

class PayFragmentHBDataTypeToken:TypeToken<Result>()
