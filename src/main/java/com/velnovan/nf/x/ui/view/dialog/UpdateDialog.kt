/*
 * Builds an app-update prompt. Content, title, button labels and the force-update and bug-list
 * flags are collected through constructors and chained setters, then applied to the views when
 * onCreate calls initView. Setters called after the dialog is created only change stored fields,
 * except setBugListData, which also pushes the list to an existing adapter. Clicks reach
 * OnCloseListener with true for submit and false for cancel, and only cancel dismisses the dialog.
 */
package com.velnovan.nf.x.ui.view.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.StyleRes
import com.blankj.utilcode.util.ConvertUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.velnovan.nf.x.R
import com.velnovan.nf.x.databinding.DialogUpdateBinding
import com.velnovan.nf.x.ui.adapter.UpdateAdapter

class UpdateDialog :
    Dialog,
    View.OnClickListener {
    /**
     * Width -1 is MATCH_PARENT, with the height from ConvertUtils.dp2px(44.0f). Submit uses this so it
     * spans the row when cancel is hidden.
     */
    private val oneLays: LinearLayout.LayoutParams = LinearLayout.LayoutParams(-1, ConvertUtils.dp2px(44.0f))
    private lateinit var mContext: Context
    private lateinit var binding: DialogUpdateBinding
    private var listener: OnCloseListener? = null
    private var positiveName: String? = null
    private var negativeName: String? = null
    private var title: String? = null
    private var content: String? = null
    /**
     * Read in initView; when true, the bugList view shows an UpdateAdapter filled with
     * lv_bug_listData.
     */
    var isShowBugList = false
    /**
     * When true, cancel is hidden and submit takes oneLays, so the dialog offers no way to
     * decline.
     */
    private var isForceUpdate = false
    private var lv_bug_listData: List<String>? = null

    /**
     * Created in initView only when the bug list is shown, so a setBugListData call before show
     * just stores the list.
     */
    private var adapter: UpdateAdapter? = null
    fun setTitle(title: String?): UpdateDialog {
        this.title = title
        return this
    }

    fun setForceUpdate(isForceUpdate: Boolean): UpdateDialog {
        this.isForceUpdate = isForceUpdate
        return this
    }

    fun setPositiveButton(name: String?): UpdateDialog {
        positiveName = name
        return this
    }

    fun setNegativeButton(name: String?): UpdateDialog {
        negativeName = name
        return this
    }

    fun setShowBugList(isShowBugList: Boolean): UpdateDialog {
        this.isShowBugList = isShowBugList
        return this
    }

    fun setBugListData(lv_bug_list: List<String>?): UpdateDialog {
        lv_bug_listData = lv_bug_list
        // Keeps an already displayed list in step with the new data.
        if (null != adapter) adapter!!.setBuglist(lv_bug_list)
        return this
    }

    /**
     * Uses the platform default theme instead of R.style.dialog and leaves content null.
     */
    constructor(context: Context) : super(context) {
        mContext = context
    }

    constructor(context: Context, content: String?) : super(context, R.style.dialog) {
        mContext = context
        this.content = content
    }

    constructor(context: Context, @StyleRes themeResId: Int, content: String?) : super(
            context,
            themeResId
    ) {
        mContext = context
        this.content = content
    }

    protected constructor(
        context: Context,
        cancelable: Boolean,
        cancelListener: DialogInterface.OnCancelListener?
    ) : super(
            context,
            cancelable,
            cancelListener
    ) {
        mContext = context
    }

    /**
     * The only constructor that sets listener. With any other constructor, submit notifies nobody,
     * and cancel still dismisses.
     */
    constructor(
        context: Context,
        @StyleRes themeResId: Int,
        content: String?,
        listener: OnCloseListener?
    ) : super(
            context,
            themeResId
    ) {
        mContext = context
        this.content = content
        this.listener = listener
    }

    fun interface OnCloseListener {
        fun onClick(dialog: Dialog, confirm: Boolean)
    }

    private fun initView() {
        // The margins are written into oneLays each time, 25 converted by ConvertUtils.dp2px on both
        // sides.
        oneLays.setMargins(ConvertUtils.dp2px(25.0f), 0, ConvertUtils.dp2px(25.0f), 0)
        binding.submitBtn.setOnClickListener(this)
        binding.cancelBtn.setOnClickListener(this)
        binding.contentText.text = content
        // A null or empty label keeps whatever text the layout already defines.
        if (!TextUtils.isEmpty(positiveName)) {
            binding.submitBtn.text = positiveName
        }
        if (!TextUtils.isEmpty(negativeName)) {
            binding.cancelBtn.text = negativeName
        }
        if (!TextUtils.isEmpty(title)) {
            binding.titleText.text = title
        }
        if (isForceUpdate) {
            binding.cancelBtn.visibility = View.GONE
            // For example, at a screen density of 3.0, dp2px gives a 132 px height and 75 px side
            // margins.
            binding.submitBtn.layoutParams = oneLays
        } else {
            binding.cancelBtn.visibility = View.VISIBLE
        }
        if (isShowBugList) {
            binding.bugList.visibility = View.VISIBLE
            // Reuses the adapter from an earlier create, so later setBugListData calls still reach
            // the list on screen.
            if (null == adapter) adapter = UpdateAdapter(mContext)
            adapter!!.setBuglist(lv_bug_listData)
            binding.bugList.adapter = adapter
        } else {
            binding.bugList.visibility = View.GONE
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        when (v.id) {
            // The dialog stays open here; the listener decides whether to dismiss it.
            R.id.submit -> listener?.onClick(this, true)
            R.id.cancel -> {
                listener?.onClick(this, false)
                // The listener runs before dismiss, so it still sees the dialog showing.
                dismiss()
            }
        }
        // Sends every click, handled or not, to Sensors Data auto-tracking after the handler.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Set after setContentView, overriding any cancelable value passed to the protected
        // constructor.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        initView()
    }
}
