package com.velnovan.nf.x.http.response.bean;

/**
 * A cost line whose value is already formatted text.
 */
public class R_Pair4 {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
