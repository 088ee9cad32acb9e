// Stand-in for Android-PickerView (not served): a one-column options picker shown at the bottom of
// the activity over a dimmed background. The wheel is the first NumberPicker in the custom layout,
// or one added under it.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener selectListener;
    private final FrameLayout overlay;
    private final NumberPicker wheel;
    private List<T> items = new ArrayList<>();
    private boolean keyBackCancelable = true;

    public OptionsPickerView(Context context, OnOptionsSelectListener selectListener, int layoutRes,
                             CustomListener customListener, boolean outSideCancelable) {
        this.context = context;
        this.selectListener = selectListener;
        overlay = new FrameLayout(context);
        overlay.setBackgroundColor(0x60000000);
        overlay.setClickable(true);
        if (outSideCancelable) {
            overlay.setOnClickListener(v -> dismiss());
        }
        overlay.setFocusableInTouchMode(true);
        overlay.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && isShowing()) {
                if (keyBackCancelable) {
                    dismiss();
                }
                return true;
            }
            return false;
        });
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.setClickable(true);
        View custom = layoutRes != 0 ? LayoutInflater.from(context).inflate(layoutRes, content, false) : null;
        NumberPicker found = custom == null ? null : findPicker(custom);
        if (custom != null) {
            content.addView(custom);
        }
        if (found == null) {
            found = new NumberPicker(context);
            content.addView(found, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        wheel = found;
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        overlay.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (customListener != null && custom != null) {
            customListener.customLayout(custom);
        }
    }

    private static NumberPicker findPicker(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                NumberPicker picker = findPicker(group.getChildAt(i));
                if (picker != null) {
                    return picker;
                }
            }
        }
        return null;
    }

    public void setPicker(List<T> optionsItems) {
        items = optionsItems == null ? new ArrayList<>() : optionsItems;
        String[] names = new String[Math.max(items.size(), 1)];
        names[0] = "";
        for (int i = 0; i < items.size(); i++) {
            T item = items.get(i);
            names[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(0);
    }

    public void setSelectOptions(int option1) {
        if (option1 >= wheel.getMinValue() && option1 <= wheel.getMaxValue()) {
            wheel.setValue(option1);
        }
    }

    public void setKeyBackCancelable(boolean cancelable) {
        keyBackCancelable = cancelable;
    }

    /** Sends the current choice to the select listener. */
    public void returnData() {
        // Only the first column is reported here, so the second and third positions are always 0,
        // where Android-PickerView passes the positions of its linked columns. This stub also
        // sends nothing when the list is empty.
        if (selectListener != null && !items.isEmpty()) {
            selectListener.onOptionsSelect(wheel.getValue(), 0, 0, wheel);
        }
    }

    /**
     * withAnim is ignored in this stub, and the overlay appears at once. Android-PickerView can
     * animate the picker in instead.
     */
    public void show(boolean withAnim) {
        if (isShowing() || !(context instanceof Activity)) {
            return;
        }
        ViewGroup root = ((Activity) context).findViewById(android.R.id.content);
        root.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        overlay.requestFocus();
    }

    public boolean isShowing() {
        return overlay.getParent() != null;
    }

    public void dismiss() {
        ViewGroup parent = (ViewGroup) overlay.getParent();
        if (parent != null) {
            parent.removeView(overlay);
        }
    }
}
