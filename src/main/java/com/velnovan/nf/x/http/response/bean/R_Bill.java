/*
 * Represents one line of a bill, with name, value, type, item URL and subName. Each line may hold
 * child lines of the same class in moreCostList, and R_Pair4 sub-items in subCostList, so bills
 * form a tree. It also carries a car limit info object and a total. hasUrl and isDisCount are the
 * only computed checks.
 */
package com.velnovan.nf.x.http.response.bean;

import com.velnovan.nf.datautil.util.StringUtils;

import java.util.List;

public class R_Bill{
    private String name;
    private String value;
    private String type;
    private String itemUrl;
    private String subName;
    private List<R_Pair4> subCostList;
    /**
     * Nests further R_Bill lines, so code that walks a bill must handle any depth and null lists.
     */
    private List<R_Bill> moreCostList;
    private R_OrderLimitInfo carLimitMnyInfo;
    /**
     * An int total, separate from the string value field.
     */
    private int carTotalMny;

    public R_OrderLimitInfo getCarLimitMnyInfo() {
        return carLimitMnyInfo;
    }

    public int getCarTotalMny() {
        return carTotalMny;
    }

    public String getItemUrl() {
        return itemUrl;
    }

    public List<R_Bill> getMoreCostList() {
        return moreCostList;
    }

    public String getName() {
        return name;
    }

    public List<R_Pair4> getSubCostList() {
        return subCostList;
    }

    public String getSubName() {
        return subName;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public boolean hasUrl(){
        return StringUtils.isNotEmpty(itemUrl) && itemUrl.startsWith("http");
    }

    /**
     * True only when type equals "2".
     */
    public boolean isDisCount(){
        return StringUtils.isNotEmpty(type) && type.equals("2");
    }

    public void setCarLimitMnyInfo(R_OrderLimitInfo carLimitMnyInfo) {
        this.carLimitMnyInfo = carLimitMnyInfo;
    }

    public void setCarTotalMny(int carTotalMny) {
        this.carTotalMny = carTotalMny;
    }

    public void setItemUrl(String itemUrl) {
        this.itemUrl = itemUrl;
    }

    public void setMoreCostList(List<R_Bill> moreCostList) {
        this.moreCostList = moreCostList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSubCostList(List<R_Pair4> subCostList) {
        this.subCostList = subCostList;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Includes both nested lists, so a deep bill tree gives a long, recursive string.
     */
    @Override
    public String toString() {
        return "R_Bill{" +
                "name='" + name + '\'' +
                ", value='" + value + '\'' +
                ", type='" + type + '\'' +
                ", itemUrl='" + itemUrl + '\'' +
                ", subName='" + subName + '\'' +
                ", subCostList=" + subCostList +
                ", moreCostList=" + moreCostList +
                ", carLimitMnyInfo=" + carLimitMnyInfo +
                ", carTotalMny=" + carTotalMny +
                '}';
    }
}
