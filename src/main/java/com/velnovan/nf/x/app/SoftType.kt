package com.velnovan.nf.x.app

/**
 * Which app build asks the server for its latest version.
 */
object SoftType {
    /** "01": the Android app. */
    @JvmField
    var category: String = "01"
}
