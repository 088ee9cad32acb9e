/*
 * RecyclerView holder that keeps a data binding and uses its root view.
 */
package com.velnovan.nf.x.base

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class BaseViewHolder<B : ViewDataBinding?>(val binding: B) :
    RecyclerView.ViewHolder(binding!!.root)
