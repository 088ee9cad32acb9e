/*
 * ListView whose measured height covers all of its items rather than the height offered by its
 * parent.
 */
package com.velnovan.nf.datautil.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class FullListView extends ListView {
    public FullListView(Context context) {
        super(context);
    }

    /**
     * Integer.MAX_VALUE >> 2 fits in the bits a MeasureSpec keeps for the size, and AT_MOST lets
     * the list take the total height of its items. The parent's height spec is discarded.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度不受限，展开全部子项
        int measureSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec,measureSpec);
    }


    public FullListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
