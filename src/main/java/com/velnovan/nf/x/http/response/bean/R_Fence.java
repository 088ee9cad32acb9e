/*
 * Describes an electronic fence: a Baidu map LatLng centre, a list of boundary points, a radius
 * and an area type string. toString turns the whole object into JSON with fastjson, so the log
 * output follows the getters shown here.
 */
package com.velnovan.nf.x.http.response.bean;

import com.alibaba.fastjson.JSON;
import com.baidu.mapapi.model.LatLng;
import com.velnovan.nf.datautil.bean.XPoint;

import java.util.List;

public class R_Fence {

    /**
     * 中心点经纬度
     */
    private LatLng centerPoint;

    /**
     * 电子围栏范围点集合
     */
    private List<XPoint> fencePoints;

    /**
     * 电子围栏半径
     */
    private int fenceRadius;

    /**
     * 电子围栏区域类型
     */
    private String fenceType;

    public LatLng getCenterPoint() {
        return centerPoint;
    }

    public List<XPoint> getFencePoints() {
        return fencePoints;
    }

    public int getFenceRadius() {
        return fenceRadius;
    }

    public String getFenceType() {
        return fenceType;
    }

    public void setCenterPoint(LatLng centerPoint) {
        this.centerPoint = centerPoint;
    }

    public void setFencePoints(List<XPoint> fencePoints) {
        this.fencePoints = fencePoints;
    }

    public void setFenceRadius(int fenceRadius) {
        this.fenceRadius = fenceRadius;
    }

    public void setFenceType(String fenceType) {
        this.fenceType = fenceType;
    }

    @Override
    public String toString() {
        // fastjson serialises through the public getters, so a getter added later also appears in
        // this string.
        return JSON.toJSONString(this);
    }
}
