/*
 * A RelativeLayout that implements Checkable so its drawables can react to a checked state.
 * setChecked stores the flag and refreshes the drawable state, and onCreateDrawableState adds
 * state_checked to the state array while the flag is set.
 */
package com.velnovan.nf.x.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import android.widget.RelativeLayout

class HBView: RelativeLayout,Checkable {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    private var mChecked = false

    /**
     * Adds the checked state to the parent's states while mChecked is set.
     */
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved so that state_checked can be merged into the array.
        val states= super.onCreateDrawableState(extraSpace + 1)
        if (mChecked) mergeDrawableStates(states, intArrayOf(android.R.attr.state_checked))

        return states
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
    }

    override fun isChecked(): Boolean {
       return mChecked
    }

    override fun setChecked(checked: Boolean) {
        mChecked = checked

        refreshDrawableState()
    }

    override fun toggle() {
        // Assigning isChecked goes through setChecked, so toggling also refreshes the drawable
        // state.
        isChecked=!mChecked
    }
}
