/*
 * Carries the detail of one tour point from the server. It has the same identity, state and icon
 * fields as the map point, plus pictures, an audio description, a detail text and a list of
 * recommended points. It is a plain holder filled through setters. Its helpers parse gps into a
 * Baidu LatLng, match an id and read the signed state from branchState. A branchId of zero or
 * below marks an empty record, and clear() restores that state without touching the other fields.
 */
package com.velnovan.nf.x.http.response.bean;

import com.baidu.mapapi.model.LatLng;
import com.velnovan.nf.datautil.bean.XPoint;
import com.velnovan.nf.datautil.util.StringUtils;

import java.util.List;

public class R_TourPointInfo {
    private String gps;
    /**
     * The default of 0 makes a new instance report isNull until a positive id is set.
     */
    private int branchId=0;
    private String branchName;
    private String branchAddress;
    private String branchState;
    private int level=0;
    private String describeAudio;
    private String openTime;
    private String iconColour;
    private String iconGray;
    private String rewardTxt;
    private int fenceRadius=0;
    /**
     * The pictures list and the recommended-points list stay null until they are set, so a reader
     * must handle null as well as an empty list.
     */
    private List<R_URL> pictures;
    private String describeDetail;
    private List<R_RecTourPoint> recommendPonits;

    public String getGps() {
        return gps;
    }

    /**
     * Parsed through XPoint on every call, with nothing cached, so a later setGps takes effect at
     * once.
     */
    public LatLng getPosition(){
        XPoint pt=new XPoint(gps);
        return new LatLng(pt.getLatitudeDouble(),pt.getLongitudeDouble());
    }

    public int getBranchId() {
        return branchId;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getBranchAddress() {
        return branchAddress;
    }

    public String getBranchState() {
        return branchState;
    }

    public int getLevel() {
        return level;
    }

    public String getDescribeAudio() {
        return describeAudio;
    }

    public String getOpenTime() {
        return openTime;
    }

    public String getIconColour() {
        return iconColour;
    }

    public String getIconGray() {
        return iconGray;
    }

    public String getRewardTxt() {
        return rewardTxt;
    }

    public int getFenceRadius() {
        return fenceRadius;
    }

    public List<R_URL> getPictures() {
        return pictures;
    }

    public String getDescribeDetail() {
        return describeDetail;
    }

    public List<R_RecTourPoint> getRecommendPonits() {
        return recommendPonits;
    }

    public void setGps(String gps) {
        this.gps = gps;
    }

    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public void setBranchAddress(String branchAddress) {
        this.branchAddress = branchAddress;
    }

    public void setBranchState(String branchState) {
        this.branchState = branchState;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setDescribeAudio(String describeAudio) {
        this.describeAudio = describeAudio;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public void setIconColour(String iconColour) {
        this.iconColour = iconColour;
    }

    public void setIconGray(String iconGray) {
        this.iconGray = iconGray;
    }

    public void setRewardTxt(String rewardTxt) {
        this.rewardTxt = rewardTxt;
    }

    public void setFenceRadius(int fenceRadius) {
        this.fenceRadius = fenceRadius;
    }

    public void setPictures(List<R_URL> pictures) {
        this.pictures = pictures;
    }

    public void setDescribeDetail(String describeDetail) {
        this.describeDetail = describeDetail;
    }

    public void setRecommendPonits(List<R_RecTourPoint> recommendPonits) {
        this.recommendPonits = recommendPonits;
    }

    /**
     * 是否是这个点的编号
     * @param tourPointId
     * @return
     */
    public boolean isThisPoint(int tourPointId) {
        // True only when the given id equals branchId; for example, branchId 12 matches 12 but not
        // 0.
        return tourPointId==branchId;
    }

    public boolean isNull() {
        // Zero or a negative id counts as an empty record.
        return branchId<=0;
    }

    /**
     * 是否已经被点亮了
     * @return
     */
    public boolean isSigned() {
        // Only the exact string "1" counts as signed; null, empty or any other code gives false.
        return !StringUtils.isEmptyString(branchState)&&"1".equals(branchState);
    }

    public void clear(){
        // Only branchId is reset; pictures, texts and both lists keep their old values.
        branchId=0;
    }
}
