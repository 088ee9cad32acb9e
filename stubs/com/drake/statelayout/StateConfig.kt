// Stand-in for StateLayout (not served): defaults shared by every StateLayout.
package com.drake.statelayout

import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

object StateConfig {

    @LayoutRes
    var emptyLayout: Int = View.NO_ID

    @LayoutRes
    var errorLayout: Int = View.NO_ID

    @LayoutRes
    var loadingLayout: Int = View.NO_ID

    /** Views (in the empty and error layouts) whose click shows loading and refreshes again. */
    var retryIds: IntArray? = null
        private set

    internal var errorBlock: (View.(Any?) -> Unit)? = null

    fun setRetryIds(@IdRes vararg ids: Int) {
        retryIds = ids
    }

    /** Called with the error view each time a StateLayout without its own onError shows it. */
    fun onError(block: View.(tag: Any?) -> Unit) {
        errorBlock = block
    }
}
