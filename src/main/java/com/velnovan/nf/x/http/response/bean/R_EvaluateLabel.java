/*
 * Holds a label's text and a checked flag that starts false in both constructors and is flipped in
 * place by toggle().
 */
package com.velnovan.nf.x.http.response.bean;

/**
 * One evaluation label and whether the user has checked it.
 */
public class R_EvaluateLabel {
    private String content;
    private boolean checked;

    public R_EvaluateLabel() {
    }

    public R_EvaluateLabel(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Each call inverts the flag, so two taps return the label to its earlier state.
     */
    public void toggle() {
        checked = !checked;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
