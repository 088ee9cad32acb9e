/*
 * Extends AppCompatEditText with one internal TextWatcher, added in the constructor, that forwards
 * each callback to whichever OnXTextChangeListener is set at that moment. Swapping the listener
 * therefore never stacks watchers. An optional filter strips emoji-like characters, and
 * setDisableEmoji adds it to or removes it from the filter array without disturbing the other
 * filters.
 */
package com.velnovan.nf.datautil.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * EditText with one replaceable text-change listener and a trimmed-text getter.
 */
public class XEditText extends AppCompatEditText {

    private OnXTextChangeListener xTextChangeListener;

    /**
     * Drops emoji (surrogate pairs and other symbols) from typed or pasted text; null keeps the
     * input as it is.
     */
    private final InputFilter emojiFilter = (source, start, end, dest, dstart, dend) -> {
        // Stays null while every character passes, which makes the framework accept the source
        // unchanged; it is created at the first rejected character and holds the text before it.
        StringBuilder kept = null;
        for (int i = start; i < end; i++) {
            // Each UTF-16 unit is tested on its own, so both halves of a surrogate pair are
            // dropped. For "a☺b", kept becomes "a" at the symbol and "ab" at the end.
            int type = Character.getType(source.charAt(i));
            boolean emoji = type == Character.SURROGATE || type == Character.OTHER_SYMBOL;
            if (emoji && kept == null) {
                kept = new StringBuilder(source.subSequence(start, i));
            } else if (!emoji && kept != null) {
                kept.append(source.charAt(i));
            }
        }
        return kept;
    };

    public XEditText(Context context) {
        this(context, null);
    }

    public XEditText(Context context, AttributeSet attrs) {
        // editTextStyle as the default style keeps the usual EditText look when no style is given.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public XEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The watcher reads the field on every callback, so a listener set later still receives
        // events.
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (xTextChangeListener != null) {
                    xTextChangeListener.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (xTextChangeListener != null) {
                    xTextChangeListener.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (xTextChangeListener != null) {
                    xTextChangeListener.afterTextChanged(s);
                }
            }
        });
    }

    /**
     * Replaces the previous listener; null removes it.
     */
    public void setOnXTextChangeListener(OnXTextChangeListener listener) {
        xTextChangeListener = listener;
    }

    /**
     * Adds or removes the emoji filter, keeping the other input filters (e.g. maxLength).
     */
    public void setDisableEmoji(boolean disable) {
        List<InputFilter> filters = new ArrayList<>(Arrays.asList(getFilters()));
        // Removing first means repeated calls never add the same filter object twice.
        filters.remove(emojiFilter);
        if (disable) {
            filters.add(emojiFilter);
        }
        setFilters(filters.toArray(new InputFilter[0]));
    }

    /**
     * The text without leading and trailing whitespace; "" when empty, never null.
     */
    public String getTextTrimmed() {
        Editable text = getText();
        return text == null ? "" : text.toString().trim();
    }

    public interface OnXTextChangeListener {
        void beforeTextChanged(CharSequence s, int start, int count, int after);

        void onTextChanged(CharSequence s, int start, int before, int count);

        void afterTextChanged(Editable s);
    }
}
