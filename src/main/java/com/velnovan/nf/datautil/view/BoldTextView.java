/*
 * Text view that draws its text with an adjustable weight by wrapping every string passed to
 * setText in a span from ThinBoldSpan.getSpanString. The weight comes either from an explicit
 * bold_size dimension or from a bold_type preset mapped to fixed values from 0.5 to 3.0. An
 * explicit size wins over the type when read from XML. Whenever the size or type changes, the
 * current text is set again so the span is rebuilt with the new weight.
 */
package com.velnovan.nf.datautil.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.IntDef;
import androidx.appcompat.widget.AppCompatTextView;

import com.velnovan.nf.datautil.R;
import com.velnovan.nf.datautil.util.ThinBoldSpan;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BoldTextView extends AppCompatTextView {

    /**
     * Preset levels for bold_type, each mapped to a weight in refreshBoldSize; 0 or any other
     * value means no preset.
     */
    public static final int LITTLE = 1;
    public static final int THIN = 2;
    public static final int NORMAL = 3;
    public static final int LITTLE_STRONG = 4;
    public static final int STRONG = 5;
    public static final int STRONG_MAX = 6;


    /**
     * Weight handed to ThinBoldSpan; 0 or below means text is set without any span.
     */
    private float boldSize = 0.0f;
    private int boldType = 0;
    private final float littleBold = 0.5f;
    private final float thinBold = 1.0f;
    private final float normalBold = 1.5f;
    private final float littleStrongBold = 2.0f;
    private final float strongBold = 2.5f;
    private final float strongMaxBold = 3.0f;

    private void init(Context context, AttributeSet attrs) {
        TypedArray arr = context.obtainStyledAttributes(attrs,R.styleable.Bold_Text_View);
        if(arr == null){
            return;
        }
        // bold_size is read as a dimension, so an XML value in dp or sp arrives converted to
        // pixels, whereas preset weights are plain floats.
        boldSize = arr.getDimension(R.styleable.Bold_Text_View_bold_size,0.0f);
        boldType = arr.getInt(R.styleable.Bold_Text_View_bold_type,0);

        arr.recycle();
        // A preset applies only when no explicit size was given; for example, bold_type 3 with no
        // bold_size yields 1.5.
        if(boldSize <= 0.0f && boldType > 0){
            refreshBoldSize();
        }
        // Text from XML was already set by the superclass constructor before these fields were
        // read, so it is set again here to receive the span.
        if(boldSize > 0.0f){
            setText(getText());
        }
    }

    private void refreshBoldSize() {
        // An unknown type value leaves boldSize unchanged rather than resetting it.
        switch (boldType){
            case LITTLE:
                boldSize = littleBold;
                break;
            case THIN:
                boldSize = thinBold;
                break;
            case NORMAL:
                boldSize = normalBold;
                break;
            case LITTLE_STRONG:
                boldSize = littleStrongBold;
                break;
            case STRONG:
                boldSize = strongBold;
                break;
            case STRONG_MAX:
                boldSize = strongMaxBold;
                break;
        }
    }

    public BoldTextView(Context context) {
        this(context,null);
    }

    public BoldTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public BoldTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context,attrs);

    }

    public float getBoldSize(){
        return boldSize;
    }

    public int getBoldType(){
        return boldType;
    }

    /**
     * A size of 0 or below makes later setText calls pass text through unwrapped; the current text
     * is reapplied in either case.
     */
    public void setBoldSize(float size){
        boldSize = size;
        setText(getText());
    }

    /**
     * A known preset overrides any explicit size set earlier.
     */
    public void setBoldType(@ThinType int type){
        boldType = type;
        refreshBoldSize();
        setText(getText());
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // String.valueOf flattens the text, so any spans already on it, including an earlier bold
        // span, are dropped before the new one is applied. Null text skips wrapping.
        if(boldSize > 0.0f && text != null){
            super.setText(ThinBoldSpan.getSpanString(getContext(), String.valueOf(text), boldSize), type);
        }else{
            super.setText(text, type);
        }
    }

    /**
     * Source-only IntDef, so lint checks setBoldType arguments against the six presets.
     */
    @IntDef({LITTLE,THIN,NORMAL,LITTLE_STRONG,STRONG,STRONG_MAX})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ThinType{}

}
