/*
 * Base bottom sheet that cannot be dismissed by cancel actions and is pushed back to collapsed
 * whenever the user starts dragging it. onStart looks up the sheet's BottomSheetBehavior from the
 * parent of the fragment's view and attaches the callback. If that lookup throws, mBehavior stays
 * null and the callback does nothing. Subclasses can also clear a stored counter through
 * resetCallServiceCount.
 */
package com.velnovan.nf.x.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.SPUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class BaseBottomDialogFragment : BottomSheetDialogFragment() {

    private val mBottomSheetBehaviorCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Dragging the sheet snaps it back to the collapsed state
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                // Does nothing until onStart has found a behavior.
                mBehavior?.run {
                    this.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }
    private var mBehavior: BottomSheetBehavior<View>? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }


    override fun onCreateDialog(
        savedInstanceState: Bundle?
    ): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // With this false, the back key and taps outside the sheet do not close it.
        isCancelable = false
        try {
            // The fragment's view sits inside the sheet container. A null view makes this cast
            // throw, and the catch below swallows it.
            val parent: View = view?.parent as View
            mBehavior = BottomSheetBehavior.from(parent)
            mBehavior?.addBottomSheetCallback(mBottomSheetBehaviorCallback)
        }catch (e: Exception){
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    protected fun resetCallServiceCount() {
        // Deletes the key from the default SPUtils store.
        SPUtils.getInstance().remove("control_car_error_count")
    }

}
