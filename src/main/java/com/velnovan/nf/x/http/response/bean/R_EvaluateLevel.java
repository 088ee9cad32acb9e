/*
 * Describes one group in an evaluation: a label title, a plain title, an integer sort key and the
 * R_EvaluateLabel entries it holds, all through plain getters and setters.
 */
package com.velnovan.nf.x.http.response.bean;

import java.util.List;

public class R_EvaluateLevel {
    private String labelTitle;
    private List<R_EvaluateLabel> contents;
    private String title;
    /**
     * Read through getSort, and 0 when the response leaves it out; nothing in this class orders
     * lists by it.
     */
    private int sort;

    public List<R_EvaluateLabel> getContents() {
        return contents;
    }

    public String getLabelTitle() {
        return labelTitle;
    }

    public int getSort() {
        return sort;
    }

    public String getTitle() {
        return title;
    }

    public void setContents(List<R_EvaluateLabel> contents) {
        this.contents = contents;
    }

    public void setLabelTitle(String labelTitle) {
        this.labelTitle = labelTitle;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
