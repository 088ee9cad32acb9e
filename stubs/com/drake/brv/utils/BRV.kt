// Stand-in for BRV (not served): global settings.
package com.drake.brv.utils

object BRV {
    /** Data-binding variable id that each item's model is set to; -1 sets none. */
    var modelId: Int = -1
}
