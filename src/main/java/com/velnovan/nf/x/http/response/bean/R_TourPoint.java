/*
 * Holds one tour point as the server sends it and hands it to the map clustering code as a
 * ClusterItem, so each instance becomes one marker. Every call to getPosition parses the gps
 * string into a Baidu LatLng. ViewUtils builds the icon path and bitmap from the whole object. The
 * display id, z-order and zoom limits come from branchId and fixed numbers, except the minimum
 * zoom, which depends on which activity is on top when it is asked. A branchId of zero or below
 * marks an empty point, and clear() puts an instance back into that state.
 */
package com.velnovan.nf.x.http.response.bean;

import android.app.Activity;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.ActivityUtils;
import com.velnovan.nf.datautil.bean.XPoint;
import com.velnovan.nf.datautil.util.StringUtils;
import com.velnovan.nf.x.app.RunningConstant;
import com.velnovan.nf.x.ui.activity.main.Main2Activity;
import com.velnovan.nf.x.ui.view.mapapi.clusterutil.clustering.ClusterItem;
import com.velnovan.nf.x.utils.ViewUtils;

/**
 * 点在地图上
 */
public class R_TourPoint implements ClusterItem,Cloneable{
    private String gps;
    /**
     * Zero by default, which isNull reads as no point; the same value is also the cluster display
     * id and the key that isThisPoint matches.
     */
    private int branchId=0;
    private String branchName;
    private String branchAddress;
    private String branchState;
    private int level=0;
    private String describe;
    private String iconColour;
    private String iconGray;
    private String rewardTxt;
    private String openTime;
    private int fenceRadius=0;

    /**
     * Resets only branchId, so isNull turns true while every other field keeps its old value.
     */
    public void clear(){
        branchId=0;
    }

    /**
     * Object.clone copies the fields one by one, so both copies point at the same String objects;
     * every field is a String or an int, so a later setter call on one copy does not change the
     * other.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }


    public String getGps() {
        return gps;
    }

    /**
     * Parses gps through XPoint on every call and caches nothing, so a value passed to setGps
     * takes effect on the next call.
     */
    @Override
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

    /**
     * 本条数据的类型
     * @return
     */
    public int getType() {
        // Every instance returns this same constant, whatever its fields hold.
        return RunningConstant.TYPE_TOUR_POINT;
    }

    public int getLevel() {
        return level;
    }

    public String getDescribe() {
        return describe;
    }

    public int getFenceRadius() {
        return fenceRadius;
    }

    public String getIconColour() {
        return iconColour;
    }

    public String getIconGray() {
        return iconGray;
    }

    /**
     * The cluster display id is branchId, so two points with the same branchId share one id.
     */
    @Override
    public int getDisId() {
        return branchId;
    }

    public String getRewardTxt() {
        return rewardTxt;
    }

    /**
     * Nothing is stored here; ViewUtils derives the path from this object each time it is asked.
     */
    @Override
    public String getIMGUrl() {
        return ViewUtils.tourPointIconPath(this);
    }

    @Override
    public BitmapDescriptor getBitmapDescriptor() {
        return ViewUtils.tourPointIcon(this);
    }

    /**
     * Always 0 for tour points.
     */
    @Override
    public int getContentSize() {
        return 0;
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    /**
     * Every tour point marker gets the same z-index, 10.
     */
    @Override
    public int getZIndex() {
        return 10;
    }

    /**
     * 是否是这个点的编号
     * @param tourPointId
     * @return
     */
    public boolean isThisPoint(int tourPointId) {
        // For example, branchId 12 matches 12 and nothing else.
        return tourPointId==branchId;
    }

    /**
     * A new or cleared point has branchId 0, so it counts as null; a negative id such as -3 counts
     * as null too.
     */
    public boolean isNull() {
        return branchId<=0;
    }

    /**
     * 是否已经被点亮了
     * @return
     */
    public boolean isSigned() {
        // Only the exact string "1" counts as signed; null, "", "0" and " 1" all give false.
        return !StringUtils.isEmptyString(branchState)&&"1".equals(branchState);
    }

    /**
     * Checked each time it is called. When the top activity is Main2Activity, the branch show
     * level from RunningConstant is returned; for any other activity the result is 0. The same
     * point can therefore get a different minimum zoom depending on which screen draws it.
     */
    @Override
    public int getMinDisZoom() {
        Activity currentActivity = ActivityUtils.getTopActivity();
        if (currentActivity instanceof Main2Activity) {
            return RunningConstant.getBranchShowLevel();
        }
        return 0;
    }

    /**
     * Every tour point gets the same fixed upper zoom bound, 100.
     */
    @Override
    public int getMaxDisZoom() {
        return 100;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setFenceRadius(int fenceRadius) {
        this.fenceRadius = fenceRadius;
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

    public void setDescribe(String describe) {
        this.describe = describe;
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

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    /**
     * Prints all twelve fields; derived values such as the position, type or icon are not
     * included.
     */
    @Override
    public String toString() {
        return "R_TourPoint{" +
                "gps='" + gps + '\'' +
                ", branchId=" + branchId +
                ", branchName='" + branchName + '\'' +
                ", branchAddress='" + branchAddress + '\'' +
                ", branchState='" + branchState + '\'' +
                ", level=" + level +
                ", describe='" + describe + '\'' +
                ", openTime='" + openTime + '\'' +
                ", iconColour='" + iconColour + '\'' +
                ", iconGray='" + iconGray + '\'' +
                ", rewardTxt='" + rewardTxt + '\'' +
                ", fenceRadius=" + fenceRadius +
                '}';
    }
}
