// Stand-in for HighLight (not served): a first-use guide. It dims the window, cuts a light around
// each target view and places the tip layouts around it, step by step when next is enabled.
// The mask always covers the whole window (the decor view); the anchor only gives the view whose
// layout triggers the OnLayoutCallback.
package zhy.com.highlight;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Records each addHighLight or addHighLightGroup call as one step, and show() does nothing if the
 * guide is already showing, if there are no steps or if the context is not an Activity. Otherwise
 * show() adds a full-size mask to the decor view and posts placeTips. placeTips inflates each
 * shown tip and sets its margins through the OnPosCallback, passing the target's rect measured
 * relative to the mask. The mask's dispatchDraw fills a saved layer with the mask colour and
 * clears each light shape with a CLEAR paint. It then restores the layer and draws the tips on
 * top. With next enabled, placeTips and dispatchDraw both read the shared step index, which next()
 * advances.
 */
public class HighLight {

    /** Places a tip: gets the target's rect and its right/bottom distance to the parent's edges. */
    public interface OnPosCallback {
        void getPos(float rightMargin, float bottomMargin, RectF rectF, MarginInfo marginInfo);
    }

    /** Draws the light (the cut-out) for a target rect. */
    public interface LightShape {
        void shape(Canvas canvas, Paint paint, RectF rectF);
    }

    public interface OnClickCallback {
        void onClick();
    }

    public interface OnLayoutCallback {
        void onLayouted();
    }

    public interface OnRemoveCallback {
        void onRemove();
    }

    public interface OnShowCallback {
        void onShow();
    }

    /** Where a tip goes inside the mask: margins for the given gravity. */
    public static class MarginInfo {
        public float topMargin;
        public float leftMargin;
        public float rightMargin;
        public float bottomMargin;
        public int gravity = Gravity.TOP | Gravity.LEFT;
    }

    /** One tip of a group: its layout and where it goes. */
    public class HighLightItem {
        public int layoutId;
        public OnPosCallback onPosCallback;
    }

    private static final class Light {
        final View view;
        final int layoutId;
        final OnPosCallback onPosCallback;
        final LightShape lightShape;

        Light(View view, int layoutId, OnPosCallback onPosCallback, LightShape lightShape) {
            this.view = view;
            this.layoutId = layoutId;
            this.onPosCallback = onPosCallback;
            this.lightShape = lightShape;
        }
    }

    private final Context context;
    private final List<List<Light>> steps = new ArrayList<>();
    private View anchor;
    private boolean intercept = true;
    private boolean autoRemove = true;
    private boolean next;
    private boolean clickNextBtn;
    private static final int MASK_COLOR = 0xCC000000;
    private OnClickCallback clickCallback;
    private OnRemoveCallback removeCallback;
    private OnShowCallback showCallback;
    private MaskView mask;
    private int step;

    public HighLight(Context context) {
        this.context = context;
    }

    public HighLight anchor(View anchor) {
        this.anchor = anchor;
        return this;
    }

    public HighLight intercept(boolean intercept) {
        this.intercept = intercept;
        return this;
    }

    public HighLight autoRemove(boolean autoRemove) {
        this.autoRemove = autoRemove;
        return this;
    }

    /** Shows the lights one step at a time; next() moves on. */
    public HighLight enableNext() {
        this.next = true;
        return this;
    }

    /** When true only a click on a tip counts as a click; the mask just swallows touches. */
    public HighLight isClickNextBtn(boolean clickNextBtn) {
        this.clickNextBtn = clickNextBtn;
        return this;
    }

    public HighLight addHighLight(View view, int decorLayoutId, OnPosCallback onPosCallback, LightShape lightShape) {
        if (view != null) {
            steps.add(Collections.singletonList(new Light(view, decorLayoutId, onPosCallback, lightShape)));
        }
        return this;
    }

    /** One step with several tips around the same view. */
    public HighLight addHighLightGroup(View view, List<HighLightItem> items, LightShape lightShape) {
        if (view != null && items != null && !items.isEmpty()) {
            List<Light> group = new ArrayList<>();
            for (HighLightItem item : items) {
                group.add(new Light(view, item.layoutId, item.onPosCallback, lightShape));
            }
            steps.add(group);
        }
        return this;
    }

    public HighLight setClickCallback(OnClickCallback clickCallback) {
        this.clickCallback = clickCallback;
        return this;
    }

    public HighLight setOnRemoveCallback(OnRemoveCallback removeCallback) {
        this.removeCallback = removeCallback;
        return this;
    }

    public HighLight setOnShowCallback(OnShowCallback showCallback) {
        this.showCallback = showCallback;
        return this;
    }

    /** Runs the callback once, after the next layout pass of the anchor (or the window). */
    public HighLight setOnLayoutCallback(final OnLayoutCallback layoutCallback) {
        final View target = anchor != null ? anchor : root();
        if (target != null && layoutCallback != null) {
            target.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    target.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    layoutCallback.onLayouted();
                }
            });
            target.requestLayout();
        }
        return this;
    }

    public boolean isShowing() {
        return mask != null && mask.getParent() != null;
    }

    public HighLight show() {
        ViewGroup root = root();
        if (isShowing() || steps.isEmpty() || root == null) {
            return this;
        }
        mask = new MaskView(context);
        if (intercept) {
            mask.setClickable(true);
            if (!clickNextBtn) {
                mask.setOnClickListener(v -> onClicked());
            }
        }
        root.addView(mask, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        step = 0;
        mask.post(this::placeTips);
        if (showCallback != null) {
            showCallback.onShow();
        }
        return this;
    }

    /** Next step when next is enabled and one is left; otherwise the guide is removed. */
    public HighLight next() {
        if (!isShowing()) {
            return this;
        }
        if (next && step + 1 < steps.size()) {
            step++;
            placeTips();
        } else {
            remove();
        }
        return this;
    }

    public void remove() {
        if (mask == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) mask.getParent();
        if (parent != null) {
            parent.removeView(mask);
        }
        mask = null;
        if (removeCallback != null) {
            removeCallback.onRemove();
        }
    }

    private void onClicked() {
        if (clickCallback != null) {
            clickCallback.onClick();
        }
        if (autoRemove) {
            remove();
        }
    }

    private ViewGroup root() {
        return context instanceof Activity ? (ViewGroup) ((Activity) context).getWindow().getDecorView() : null;
    }

    private List<Light> shownLights() {
        List<Light> shown = new ArrayList<>();
        if (next) {
            shown.addAll(steps.get(step));
        } else {
            for (List<Light> group : steps) {
                shown.addAll(group);
            }
        }
        return shown;
    }

    private RectF rectOf(View view) {
        int[] rootLocation = new int[2];
        int[] viewLocation = new int[2];
        mask.getLocationInWindow(rootLocation);
        view.getLocationInWindow(viewLocation);
        float left = viewLocation[0] - rootLocation[0];
        float top = viewLocation[1] - rootLocation[1];
        return new RectF(left, top, left + view.getWidth(), top + view.getHeight());
    }

    private void placeTips() {
        if (mask == null) {
            return;
        }
        mask.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(context);
        for (Light light : shownLights()) {
            View tip = inflater.inflate(light.layoutId, mask, false);
            RectF rect = rectOf(light.view);
            MarginInfo info = new MarginInfo();
            if (light.onPosCallback != null) {
                light.onPosCallback.getPos(mask.getWidth() - rect.right, mask.getHeight() - rect.bottom, rect, info);
            }
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, info.gravity);
            lp.leftMargin = (int) info.leftMargin;
            lp.topMargin = (int) info.topMargin;
            lp.rightMargin = (int) info.rightMargin;
            lp.bottomMargin = (int) info.bottomMargin;
            if (clickNextBtn) {
                tip.setOnClickListener(v -> onClicked());
            }
            mask.addView(tip, lp);
        }
        mask.invalidate();
    }

    private final class MaskView extends FrameLayout {
        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        MaskView(Context context) {
            super(context);
            setWillNotDraw(false);
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            int saved = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            canvas.drawColor(MASK_COLOR);
            for (Light light : shownLights()) {
                if (light.lightShape != null) {
                    light.lightShape.shape(canvas, clearPaint, rectOf(light.view));
                }
            }
            canvas.restoreToCount(saved);
            super.dispatchDraw(canvas);
        }
    }
}
