/*
 * A CompoundButton that switches its text color by state. While pressed or checked it uses the
 * checkedTextColor attribute; otherwise it uses defaultTextColor, which falls back to the text
 * colors the button already had. The setPressed and setChecked overrides call changeTextColor
 * after the state change, so the color follows each change.
 */
package com.velnovan.nf.x.ui.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.velnovan.nf.x.R;

public class ColorSpecView extends CompoundButton {
    private ColorStateList defaultTextColor;
    private ColorStateList checkedTextColor;

    public ColorSpecView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ColorSpecView);

        defaultTextColor = a.getColorStateList(R.styleable.ColorSpecView_defaultTextColor);
        checkedTextColor = a.getColorStateList(R.styleable.ColorSpecView_checkedTextColor);
        if (defaultTextColor == null) {
            defaultTextColor = getTextColors();
        }

        // Applies the color for the initial checked state once both color lists are loaded.
        changeTextColor();
        a.recycle();
    }

    private void changeTextColor() {
        // When checkedTextColor is absent, the pressed and checked states keep whatever color is
        // current.
        if (isPressed()) {
            if (checkedTextColor != null) {
                setTextColor(checkedTextColor);
            }
        } else if (isChecked()) {
            if (checkedTextColor != null) {
                setTextColor(checkedTextColor);
            }
        } else {
            if (defaultTextColor != null) {
                setTextColor(defaultTextColor);
            }
        }
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        changeTextColor();
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        changeTextColor();
    }
}
