/*
 * Callback that the view holders call with their bound item when a row is tapped; they check it
 * for null before calling.
 */
package com.velnovan.nf.x.ui.i;

/**
 * Description ：ViewHolder外部点击监听器
 */
public interface ItemClickListener<T> {

    void onItemClick(T t);
}
