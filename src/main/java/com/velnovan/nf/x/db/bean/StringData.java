/*
 * Stores one string value under a string key in the StringData table. Setters return this so calls
 * can be chained.
 */
package com.velnovan.nf.x.db.bean;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "StringData")
public class StringData {
    /**
     * The key is the primary key and is not generated, so saveOrUpdate with an existing key
     * overwrites its value.
     */
    @Column(name = "key", isId = true, autoGen = false)
    private String key;
    @Column(name = "value")
    private String value;

    public StringData() {
    }

    public StringData(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public StringData setKey(String key) {
        this.key = key;
        return this;
    }

    public StringData setValue(String value) {
        this.value = value;
        return this;
    }
}
