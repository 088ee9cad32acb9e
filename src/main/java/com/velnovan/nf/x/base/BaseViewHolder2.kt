/*
 * Base holder for view-binding rows; subclasses fill each row from its item, position and optional
 * click listener.
 */
package com.velnovan.nf.x.base

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.velnovan.nf.x.ui.i.ItemClickListener

abstract class BaseViewHolder2<T>(itemView: ViewBinding): RecyclerView.ViewHolder(itemView.root) {
    /**
     * Full-width, content-height params that subclasses can apply to their item views.
     */
    protected val layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )

    abstract fun bind(dataBean: T, pos: Int, listener: ItemClickListener<T>?)
}
