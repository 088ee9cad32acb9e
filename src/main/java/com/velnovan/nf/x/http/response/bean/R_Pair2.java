/*
 * Stores name, value and type exactly as strings from the setters, with no parsing or formatting.
 */
package com.velnovan.nf.x.http.response.bean;

/**
 * A cost line whose value is already formatted text.
 */
public class R_Pair2 {
    private String name;
    /**
     * value is text, unlike R_Pair's int amount, so it is shown as given.
     */
    private String value;
    private String type;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getType() {
        return type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setType(String type) {
        this.type = type;
    }
}
