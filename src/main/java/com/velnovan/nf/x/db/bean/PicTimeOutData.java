package com.velnovan.nf.x.db.bean;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * When the photos of one kind (key, the upload's imgType) were taken, in ms; return checks compare
 * value with the photo time limit.
 */
@Table(name = "PicTimeOutData")
public class PicTimeOutData {
    @Column(name = "key", isId = true, autoGen = false)
    private String key;
    @Column(name = "value")
    private long value;

    /**
     * No-arg constructor lets xUtils create instances when reading rows.
     */
    public PicTimeOutData() {
    }

    public PicTimeOutData(String key, long value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public long getValue() {
        return value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(long value) {
        this.value = value;
    }
}
