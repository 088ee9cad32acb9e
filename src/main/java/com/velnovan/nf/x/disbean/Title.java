/*
 * Holds a title and right-hand text. Both constructors that take no rightText set it to an empty
 * string rather than null, while title may stay null.
 */
package com.velnovan.nf.x.disbean;

public class Title {

    private String title;
    private String rightText;

    public Title() {
        rightText = "";
    }

    public Title(String title) {
        this(title, "");
    }

    public Title(String title, String rightText) {
        this.title = title;
        this.rightText = rightText;
    }

    public String getRightText() {
        return rightText;
    }

    public String getTitle() {
        return title;
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
