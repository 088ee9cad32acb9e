/*
 * Shows a panel of action tiles where each optional tile is either removed from the grid or wired
 * to close the dialog and report the choice to an OnCloseListener. The full constructor stores the
 * visibility flags and the auto-park string, and onCreate reads them once through initView, so
 * they must be set at construction. After pruning, the number of tiles left decides whether the
 * panel shrinks to a single row's height. The cancel icon and the license tile are wired in every
 * case.
 */
package com.velnovan.nf.x.ui.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import com.blankj.utilcode.util.ConvertUtils
import com.velnovan.nf.x.R
import com.velnovan.nf.x.databinding.DialogControlMoreBinding
import com.velnovan.nf.x.utils.WebUtil

/**
 * The primary constructor leaves the listener null, so every tap then only dismisses the dialog
 * without notifying anyone.
 */
class TipsControlMoreDialog(private val mContext: Context, themeResId: Int) : Dialog(mContext, themeResId) {

    /**
     * Defaults: the ground lock, speaker and parking-fee tiles are shown and the insurance tile is
     * hidden, unless the full constructor overrides them.
     */
    private var hasGroundLock = true
    private var hasSpeaker = true
    private var hasParkingFees = true
    private var autoParkStr = ""
    private var listener: OnCloseListener? = null
    private var hasInsurance = false

    /**
     * Fixes the theme to R.style.dialog; the full constructor delegates here, so it gets the same
     * theme and listener.
     */
    constructor(context: Context, listener: OnCloseListener?) : this(context, R.style.dialog) {
        this.listener = listener
    }

    constructor(
        context: Context,
        hasGroundLock: Boolean,
        hasSpeaker: Boolean,
        hasParkingFees: Boolean,
        hasInsurance: Boolean,
        autoPark: String,
        listener: OnCloseListener?
    ) : this(context, listener) {
        this.hasGroundLock = hasGroundLock
        this.hasSpeaker = hasSpeaker
        this.hasParkingFees = hasParkingFees
        this.hasInsurance = hasInsurance
        autoParkStr = autoPark
    }

    private lateinit var binding: DialogControlMoreBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogControlMoreBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)

        initView()
    }

    private fun initView() {

        if (!hasGroundLock) {
            binding.contentGrid.removeView(binding.groundLockLayout)
        } else {
            // Each tile dismisses first and then notifies the listener, so the callback runs with
            // the dialog already closing.
            binding.groundLockLayout.setOnClickListener {
                dismiss()
                listener?.onGroundLockClick(this)
            }
        }

        if (!hasSpeaker) {
            binding.contentGrid.removeView(binding.speakerLayout)
        } else {
            binding.speakerLayout.setOnClickListener {
                dismiss()
                listener?.onSpeakerClick(this)
            }
        }

        if (!hasParkingFees) {
            binding.contentGrid.removeView(binding.parkingFeeLayout)
        } else {
            binding.parkingFeeLayout.setOnClickListener {
                dismiss()
                listener?.onParkingFeesClick(this)
            }
        }

        if (!hasInsurance) {
            binding.contentGrid.removeView(binding.carInsuranceLayout)
        } else {
            binding.carInsuranceLayout.setOnClickListener {
                dismiss()
                listener?.onInsuranceClick(this)
            }
        }

        // The auto-park tile stays only when WebUtil.isHttpUrl accepts the stored string; its
        // click passes that string, not the dialog, to the listener.
        if (!WebUtil.isHttpUrl(autoParkStr)) {
            binding.contentGrid.removeView(binding.autoParkLayout)
        } else {
            binding.autoParkLayout.setOnClickListener {
                dismiss()
                listener?.onAutoParkClick(autoParkStr)
            }
        }

        // Shrink the panel when all items fit into a single row
        val count = binding.contentGrid.childCount
        // Counted after the removals above: with, say, four columns and three tiles left, 3 <= 4,
        // so the content area is fixed at 105dp instead of the height its layout sets.
        if (count <= binding.contentGrid.columnCount) {
            val param = binding.contentLayout.layoutParams
            param.height = ConvertUtils.dp2px(105f)
        }

        // Makes the window span the full screen width while its height follows the content.
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        binding.cancelIcon.setOnClickListener {
            dismiss()
            listener?.onCancel(this)
        }

        binding.carLicenseLayout.setOnClickListener {
            dismiss()
            listener?.onConfirmClick(this)
        }
    }

    interface OnCloseListener {
        fun onCancel(dialog: Dialog)

        fun onGroundLockClick(dialog: Dialog)

        fun onSpeakerClick(dialog: Dialog)

        fun onParkingFeesClick(dialog: Dialog)

        fun onConfirmClick(dialog: Dialog)

        fun onAutoParkClick(url: String)

        fun onInsuranceClick(dialog: Dialog)
    }
}
