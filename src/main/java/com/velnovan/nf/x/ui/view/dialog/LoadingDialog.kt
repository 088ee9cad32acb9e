/*
 * Shows the dialog_loading layout in the xProgress style as a loading indicator that outside
 * touches cannot close.
 */
package com.velnovan.nf.x.ui.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.velnovan.nf.x.R

class LoadingDialog : Dialog {
    var content: String? = null

    constructor(context: Context) : super(context, R.style.xProgress)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_loading)
        // The back key can still cancel it.
        setCanceledOnTouchOutside(false)
    }
}
