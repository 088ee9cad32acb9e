/*
 * Holds an order evaluation's title and its label string, with an explicit no-argument constructor
 * and plain accessors.
 */
package com.velnovan.nf.x.http.response.bean;

public class R_OrderEvaluationInfo {
    private String title;
    private String evaluationLable;

    public R_OrderEvaluationInfo() {
    }

    public String getEvaluationLable() {
        return evaluationLable;
    }

    public String getTitle() {
        return title;
    }

    public void setEvaluationLable(String evaluationLable) {
        this.evaluationLable = evaluationLable;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
