/*
 * Supplies the Result type that postControlCar passes to the converter.
 */
package com.velnovan.nf.x.ui.activity.car

import com.drake.net.reflect.TypeToken
import com.velnovan.nf.datautil.bean.Result

class ControlCarResultTypeToken : TypeToken<Result>() {
}
