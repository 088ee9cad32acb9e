// Stand-in for Drake Net (not served): an AndroidScope that shows a dialog while it runs;
// cancelling the dialog cancels the scope.
package com.drake.net.scope

import android.app.Dialog
import android.app.ProgressDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineDispatcher

@Suppress("DEPRECATION")
class DialogCoroutineScope(
    private val activity: FragmentActivity,
    private var dialog: Dialog? = null,
    private val cancelable: Boolean = true,
    dispatcher: CoroutineDispatcher
) : AndroidScope(activity, Lifecycle.Event.ON_DESTROY, dispatcher) {

    override fun start() {
        val shown = dialog ?: ProgressDialog(activity).apply { setMessage("加载中...") }
        dialog = shown
        shown.setCancelable(cancelable)
        shown.setOnCancelListener { cancel() }
        if (!activity.isFinishing) shown.show()
    }

    override fun finally(e: Throwable?) {
        super.finally(e)
        dialog?.takeIf { it.isShowing }?.dismiss()
    }
}
