// Stand-in for HighLight (not served): puts the tip below the target, left edges aligned.
package zhy.com.highlight.position;

import android.graphics.RectF;
import android.view.Gravity;

import zhy.com.highlight.HighLight;

public class BottomPosCallback extends OnBaseCallback {

    public BottomPosCallback(float offset) {
        super(offset);
    }

    @Override
    public void getPos(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
        marginInfo.gravity = Gravity.TOP | Gravity.LEFT;
        marginInfo.topMargin = rectF.bottom + offset;
        marginInfo.leftMargin = rectF.left;
    }
}
