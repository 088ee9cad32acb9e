/*
 * Shows a two-option plug picker with confirm and cancel buttons and passes the chosen plug code
 * to OnCloseListener. onCreate inflates the layout, and initView clears both options before
 * attaching the check listener, so the reset does not fire onCheckedChanged. Each check unchecks
 * the other option and records a code from its position in cbs. onClick passes that code on:
 * cancel reports false and dismisses, and submit reports true and leaves closing to the listener.
 */
package com.velnovan.nf.x.ui.view.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton

import com.velnovan.nf.x.R
import com.velnovan.nf.x.databinding.DialogChosePlugBinding
import com.velnovan.nf.x.ui.view.ColorSpecView

class ChosePlugDialog : Dialog, View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Order matters: onCheckedChanged maps index 0 to plug "1" and index 1 to "2", and uses these
     * ids to find the views to uncheck.
     */
    var cbs = intArrayOf(R.id.csv_plug_a, R.id.csv_plug_b)
    private lateinit var binding: DialogChosePlugBinding

    private val mContext: Context
    private var content: String? = null
    private var listener: OnCloseListener? = null
    private var positiveName: String? = null
    private var negativeName: String? = null
    var posId = 0
    /**
     * Starts empty and is never reset, so confirming without a choice passes "", and unchecking an
     * option keeps the last code.
     */
    private var curPlug: String = ""

    constructor(context: Context) : super(context) {
        mContext = context
    }

    constructor(context: Context, content: String?) : super(context, R.style.dialog) {
        mContext = context
        this.content = content
    }

    constructor(context: Context, themeResId: Int, content: String?) : super(context, themeResId) {
        mContext = context
        this.content = content
    }

    /**
     * Only this constructor sets a listener; with the others, submit does nothing and cancel just
     * dismisses.
     */
    constructor(
        context: Context,
        themeResId: Int,
        listener: OnCloseListener?
    ) : super(context, themeResId) {
        mContext = context
        this.listener = listener
    }

    protected constructor(
        context: Context,
        cancelable: Boolean,
        cancelListener: DialogInterface.OnCancelListener?
    ) : super(context, cancelable, cancelListener) {
        mContext = context
    }


    fun setPositiveButton (name: String?) : ChosePlugDialog {
        this.positiveName = name
        return this
    }

    fun setNegativeButton (name: String?) : ChosePlugDialog {
        this.negativeName = name
        return this
    }

    private fun initView() {
        binding.submitText.setOnClickListener(this)
        binding.cancelText.setOnClickListener(this)
        // The reset runs before the listeners are attached, so it does not call onCheckedChanged
        // or change curPlug.
        binding.plugBView.isChecked = false
        binding.plugAView.isChecked = false
        binding.plugAView.isClickable = true
        binding.plugBView.isClickable = true
        binding.plugBView.setOnCheckedChangeListener(this)
        binding.plugAView.setOnCheckedChangeListener(this)
        if (!TextUtils.isEmpty(positiveName)) {
            binding.submitText.text = positiveName
        }
        if (!TextUtils.isEmpty(negativeName)) {
            binding.cancelText.text = negativeName
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.cancel -> {
                // curPlug is passed on cancel too, so it may hold a choice the user abandoned.
                listener?.onClose(this, false, curPlug)
                dismiss()
            }
            R.id.submit -> {
                // Does not dismiss; the listener decides whether to close after reading curPlug.
                listener?.onClose(this, true, curPlug)
            }
        }
    }

    // Keeps only one plug checked and records the chosen plug ("1" or "2")
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Uncheck events are ignored, including those raised when this loop unchecks the other
        // option. For example, checking the view with id csv_plug_b matches index 1, unchecks
        // csv_plug_a and sets curPlug to "2".
        if (isChecked) {
            for (position in cbs.indices) {
                if (buttonView.id != cbs[position]) {
                    findViewById<ColorSpecView>(cbs[position]).setChecked(false)
                } else {
                    curPlug = when (position) {
                        0 -> {
                            "1"
                        }
                        1 -> {
                            "2"
                        }
                        else -> {
                            ""
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogChosePlugBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Outside taps are ignored, and a back press closes the dialog without calling the
        // listener, so a choice is reported only through the buttons.
        setCanceledOnTouchOutside(false)
        initView()
    }

    fun interface OnCloseListener {
        fun onClose(dialog: Dialog, confirm: Boolean, curPlug: String?)
    }

}
