// Stand-in for HighLight (not served): puts the tip below the target, right edges aligned.
package zhy.com.highlight.position;

import android.graphics.RectF;
import android.view.Gravity;

import zhy.com.highlight.HighLight;

public class BottomRPosCallback extends OnBaseCallback {

    public BottomRPosCallback(float offset) {
        super(offset);
    }

    @Override
    public void getPos(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
        marginInfo.gravity = Gravity.TOP | Gravity.RIGHT;
        marginInfo.topMargin = rectF.bottom + offset;
        marginInfo.rightMargin = rightMargin;
    }
}
