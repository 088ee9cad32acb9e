/*
 * Arranges its children left to right in rows, starting a new row when the running width passes
 * the available width. onMeasure pads each child, measures it at natural size and derives the
 * total height from the row count. onLayout then places children using those measured sizes and
 * paints each child's background white. The two passes use different margins and width limits, so
 * their wrap points can differ.
 */
package com.velnovan.nf.x.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class OrderLableViewGroup extends ViewGroup{

    private static final int PADDING_HOR = 8;

    private static final int PADDING_VERTICAL = 5;

    private static final int SIDE_MARGIN = 8;

    private static final int TEXT_MARGIN = 8;


    public OrderLableViewGroup(Context context) {
        super(context);
    }

    public OrderLableViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderLableViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int count = getChildCount();
        int row = 1;
        int viewRight = SIDE_MARGIN;;
        final int viewTop = 0;
        int width = r - l;
        for (int i = 0; i < count; i++) {
            final View child = this.getChildAt(i);
            child.setBackgroundColor(Color.WHITE);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            viewRight += childWidth + SIDE_MARGIN;
            // With width 100 and children 50 wide: viewRight goes 8 → 66 → 124, which exceeds 100,
            // so the second child starts row 2 with viewRight 58.
            if(viewRight > width){
                row ++;
                viewRight = childWidth + SIDE_MARGIN;
            }
            // The bottom edge uses this child's own height times the row number, so rows line up
            // only when children share one height.
            int viewBottom = viewTop + ((childHeight+SIDE_MARGIN)*row);
            // The first child's viewRight includes the starting margin plus a trailing one, so
            // subtracting SIDE_MARGIN places it at x=8. Later children end at viewRight, which
            // leaves a gap of SIDE_MARGIN.
            if(i == 0) {
                child.layout(viewRight - childWidth - SIDE_MARGIN, viewBottom - childHeight, viewRight - SIDE_MARGIN, viewBottom);
            }else {
                child.layout(viewRight - childWidth, viewBottom - childHeight, viewRight, viewBottom);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int sizeWidthConstraint = sizeWidth - SIDE_MARGIN * 2;
        final int count = this.getChildCount();
        int row = 1;
        int lineW = SIDE_MARGIN;
        int childTop = 0;
        for (int i=0 ; i< count ; i++) {
            final View child = this.getChildAt(i);
            child.setPadding(PADDING_HOR,PADDING_VERTICAL,PADDING_HOR,PADDING_VERTICAL);
            // Passing 0 as both specs means UNSPECIFIED mode, so each child reports its natural
            // size regardless of this group's width.
            child.measure(0,0);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            lineW += childWidth + TEXT_MARGIN;
            if(lineW > sizeWidthConstraint){
                row ++;
                lineW = childWidth + SIDE_MARGIN;
            }

            // With no children the height stays 0.
            childTop = (childHeight + TEXT_MARGIN) * row;
        }
        // The reported width is always the spec size minus both side margins, whatever the spec
        // mode.
        setMeasuredDimension(sizeWidthConstraint,childTop);
    }
}
