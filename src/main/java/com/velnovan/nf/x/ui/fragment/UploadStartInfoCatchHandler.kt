/*
 * Forwards any error straight to the AndroidScope's own handleError, adding nothing.
 */
package com.velnovan.nf.x.ui.fragment

import com.drake.net.scope.AndroidScope

/**
 * 错误
 */
internal object UploadStartInfoCatchHandler : (AndroidScope, Throwable) -> Unit {

    override fun invoke(scope: AndroidScope, error: Throwable) = scope.handleError(error)

}
