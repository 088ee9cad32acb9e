/*
 * Maps one system parameter to a row of the xUtils table sysParam, keyed by paramKey and holding
 * paramValue. hasValue tells callers whether the value is usable.
 */
package com.velnovan.nf.x.http.response.bean;

import com.velnovan.nf.datautil.util.StringUtils;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "sysParam")
public class R_SysParam {
    /**
     * The key is the primary key and is not generated, so each distinct key addresses its own row.
     */
    @Column(autoGen = false, isId = true, name = "paramKey")
    private String paramKey;
    @Column(name = "paramValue")
    private String paramValue;
    private String title = "Autolend";

    public String getParamKey() {
        return this.paramKey;
    }

    public String getParamValue() {
        return this.paramValue;
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * False for a value that StringUtils.isEmptyString judges empty.
     */
    public boolean hasValue() {
        return !StringUtils.isEmptyString(this.paramValue);
    }

    public void setParamKey(String paramKey) {
        this.paramKey = paramKey;
    }

    public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
    }

    public R_SysParam setTitle(String title) {
        this.title = title;
        return this;
    }
}
