package com.velnovan.nf.x.http.response.bean;

/**
 * A piece of text with an optional colour ("#RRGGBB" or "0xRRGGBB").
 */
public class R_Text {
    private String text;
    private String color;

    public String getText() {
        return text;
    }

    public String getColor() {
        return color;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
