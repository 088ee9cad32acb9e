/*
 * Shows a confirmation dialog whose click handler reports confirm or cancel to an OnCloseListener
 * and, from a third view, opens the service agreement page. Button labels are stored by the fluent
 * setters and copied into the views once, in onCreate via initView, so they must be set before the
 * dialog is first shown. The agreement link is looked up as a system parameter on an IO thread and
 * delivered on the main thread. That subscription is bound to the top activity's lifecycle, so it
 * ends at ON_STOP.
 */
package com.velnovan.nf.x.ui.view.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ActivityUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.AutoDisposeConverter
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.velnovan.nf.x.R
import com.velnovan.nf.x.databinding.DialogGetCarBinding
import com.velnovan.nf.x.http.response.bean.R_SysParam
import com.velnovan.nf.x.utils.ErrorMsgUtil
import com.velnovan.nf.x.utils.WebUtil
import com.velnovan.nf.x.utils.unit.DataUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class GetCarDialog : Dialog, View.OnClickListener {
    private var listener: OnCloseListener? = null
    private lateinit var binding: DialogGetCarBinding
    private var content: String? = null
    private var positiveName: String? = null
    private var negativeName: String? = null
    private var mContext: Context
    var posId: Int = 0

    constructor(context: Context) : super(context) {
        mContext = context
    }

    constructor(context: Context, content: String?) : super(context, R.style.dialog) {
        mContext = context
        this.content = content
    }

    constructor(context: Context, themeResId: Int, content: String?) : super(
        context,
        themeResId
    ) {
        mContext = context
        this.content = content
    }

    constructor(context: Context, listener: OnCloseListener?) : super(
        context,
        R.style.dialog
    ) {
        mContext = context
        this.listener = listener
    }

    protected constructor(
        context: Context, cancelable: Boolean,
        cancelListener: DialogInterface.OnCancelListener?
    ) : super(context, cancelable, cancelListener) {
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogGetCarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Touching outside does not close the dialog, but the back key still cancels it because
        // cancelable is left at its default.
        setCanceledOnTouchOutside(false)

        initView()
    }

    private fun initView() {
        binding.submitText.setOnClickListener(this)
        binding.cancelText.setOnClickListener(this)
        binding.disAgreementText.setOnClickListener(this)
        if (!TextUtils.isEmpty(positiveName)) {
            binding.submitText.text = positiveName
        }
        if (!TextUtils.isEmpty(negativeName)) {
            binding.cancelText.text = negativeName
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        when (v.id) {
            // Confirm only notifies the listener, so the dialog stays open unless the listener
            // dismisses it; cancel notifies with false and then dismisses.
            R.id.submit -> {
                listener?.onClick(this, true)
            }

            R.id.cancel -> {
                listener?.onClick(this, false)
                dismiss()
            }

            R.id.tv_dis_agreement -> {
                showAgreement()
            }
        }
        // Every click, including ids not matched above, is reported to the analytics tracker after
        // its action runs.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    interface OnCloseListener {
        fun onClick(dialog: Dialog, confirm: Boolean)
    }

    /**
     * Returns this for chaining. The name reaches the view only if set before onCreate, and an
     * empty or null name keeps the layout's own label.
     */
    fun setPositiveButton(name: String?): GetCarDialog {
        positiveName = name
        return this
    }

    fun setNegativeButton(name: String?): GetCarDialog {
        negativeName = name
        return this
    }

    private fun showAgreement() {
        DataUtil.getInstance().observeSysParam("velnovan.protocol.url")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindLifecycle<R_SysParam>(Lifecycle.Event.ON_STOP))
            .subscribe(object : DisposableObserver<R_SysParam>() {
                // Each emitted parameter opens one page with the fixed title: its paramValue when
                // hasValue() is true, otherwise the bundled asset page.
                override fun onNext(center: R_SysParam) {
                    var url = "file:///android_asset/user_agreement.htm"
                    if (center.hasValue()) url = center.paramValue
                    WebUtil.openWebWithTitle(
                        url, "汽车分时租赁服务协议"
                    )
                }

                // A failed lookup opens no page; the error is only passed to
                // ErrorMsgUtil.getErrorMessage.
                override fun onError(e: Throwable) {
                    ErrorMsgUtil.getErrorMessage(e)
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Builds an AutoDispose converter tied to whichever activity is on top, not to this dialog's
     * context. It throws if there is no top activity or if that activity is not a LifecycleOwner,
     * and it disposes the stream when that activity reaches untilEvent.
     */
    fun <T> bindLifecycle(untilEvent: Lifecycle.Event?): AutoDisposeConverter<T> {
        val rx = ActivityUtils.getTopActivity()!!
        return AutoDispose.autoDisposable<T>(
            AndroidLifecycleScopeProvider
                .from(rx as LifecycleOwner, untilEvent)
        )
    }
}
