// Stand-in for HighLight (not served): puts the tip above the target, offset away from it,
// aligned by the horizontal gravity (LEFT/RIGHT edge shifted inwards by marginX, or centred on
// the target) and raised by marginY.
package zhy.com.highlight.position;

import android.graphics.RectF;
import android.view.Gravity;

import zhy.com.highlight.HighLight;

public class TopPosCallback extends OnBaseCallback {
    private final int gravity;
    private final float marginX;
    private final float marginY;

    public TopPosCallback(float offset, int gravity, float marginX, float marginY) {
        super(offset);
        this.gravity = gravity;
        this.marginX = marginX;
        this.marginY = marginY;
    }

    @Override
    public void getPos(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
        marginInfo.bottomMargin = bottomMargin + rectF.height() + offset + marginY;
        int horizontal = Gravity.getAbsoluteGravity(gravity, 0) & Gravity.HORIZONTAL_GRAVITY_MASK;
        if (horizontal == Gravity.RIGHT) {
            marginInfo.rightMargin = rightMargin + marginX;
        } else if (horizontal == Gravity.CENTER_HORIZONTAL) {
            float shift = 2 * rectF.centerX() - (rectF.right + rightMargin);
            marginInfo.leftMargin = Math.max(shift, 0);
            marginInfo.rightMargin = Math.max(-shift, 0);
        } else {
            horizontal = Gravity.LEFT;
            marginInfo.leftMargin = rectF.left + marginX;
        }
        marginInfo.gravity = Gravity.BOTTOM | horizontal;
    }
}
