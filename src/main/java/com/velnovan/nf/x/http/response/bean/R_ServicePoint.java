/*
 * Represents one service or return branch. The same object serves as an xUtils table row, a
 * sortable item, a map cluster item and a serializable value. Much of its map behaviour depends on
 * which activity is on top: icons, minimum zoom, draw order and visibility all change between
 * Main2Activity and ChoseReturnPointActivity. Several string flags (branchReturnType,
 * isdispatchRedPacket, isReward) are compared against fixed codes to derive display state.
 * isHBReturnBranch can rewrite isdispatchRedPacket, which then changes what getHBStr and
 * getHBJobIcon return.
 */
package com.velnovan.nf.x.http.response.bean;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.ActivityUtils;
import com.velnovan.nf.datautil.bean.XPoint;
import com.velnovan.nf.datautil.util.StringUtils;
import com.velnovan.nf.x.R;
import com.velnovan.nf.x.app.RunningConstant;
import com.velnovan.nf.x.ui.activity.car.ChoseReturnPointActivity;
import com.velnovan.nf.x.ui.activity.main.Main2Activity;
import com.velnovan.nf.x.ui.view.mapapi.clusterutil.clustering.ClusterItem;
import com.velnovan.nf.x.utils.ViewUtils;
import com.velnovan.nf.x.utils.unit.UserUtil;

import java.io.Serializable;
import java.util.List;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "R_servicePoint")
public class R_ServicePoint implements Comparable, ClusterItem, Serializable {
  private List<R_Pair> additionalInfo;
  @Column(name = "branchAddress")
  private String branchAddress;
  /**
   * Serves as the non-generated primary key; the default 0 also makes isNull true until an id is
   * set.
   */
  @Column(autoGen = false, isId = true, name = "branchId")
  private int branchId = 0;
  @Column(name = "branchName")
  private String branchName;
  @Column(name = "branchReturnType")
  private String branchReturnType;
  @Column(name = "dispatchRedPacketTips")
  private String dispatchRedPacketTips;
  @Column(name = "gps")
  private String gps;
  @Column(name = "isReward")
  private String isReward;
  @Column(name = "isdispatchRedPacket")
  private String isdispatchRedPacket;
  @Column(name = "leisureCarNum")
  private int leisureCarNum;
  @Column(name = "organizationId")
  private int organizationId;
  @Column(name = "rewardTips")
  private String rewardTips;

  /**
   * Orders points by leisureCarNum in ascending order, e.g. 3 cars against 7 gives -1. Equal
   * counts, or an object that is not an R_ServicePoint, give 0.
   */
  @Override public int compareTo(@NonNull Object obj) {
    if (obj instanceof R_ServicePoint) {
      R_ServicePoint point = (R_ServicePoint) obj;
      int count = this.leisureCarNum;
      if (count != point.getLeisureCarNum()) {
        return count > point.getLeisureCarNum() ? 1 : -1;
      }
    }
    return 0;
  }

  public List<R_Pair> getAdditionalInfo() {
    return this.additionalInfo;
  }

  /**
   * On the return-point screen the return icon is used. On every other screen, and when no
   * activity is found, the service icon is used.
   */
  @Override public BitmapDescriptor getBitmapDescriptor() {
    Activity activity = ActivityUtils.getTopActivity();
    if (activity != null) {
      if (activity instanceof Main2Activity) {
        return ViewUtils.servicePointIcon(this);
      }
      if (activity instanceof ChoseReturnPointActivity) {
        return ViewUtils.returnPointIcon(this);
      }
    }
    return ViewUtils.servicePointIcon(this);
  }

  public String getBranchAddress() {
    return this.branchAddress;
  }

  public int getBranchId() {
    return this.branchId;
  }

  public String getBranchName() {
    return this.branchName;
  }

  public String getBranchReturnType() {
    return this.branchReturnType;
  }

  /**
   * The cluster size is the number of free cars, not a count of child items.
   */
  @Override public int getContentSize() {
    return this.leisureCarNum;
  }

  @Override public int getDisId() {
    return this.branchId;
  }

  public String getDispatchRedPacketTips() {
    return this.dispatchRedPacketTips;
  }

  public String getGps() {
    return this.gps;
  }

  /**
   * Yields 0 for non-job branches. Because isHBJobBranch passes only "1" or "2", flag "1" maps to
   * the get icon and "2" to the return icon.
   */
  public int getHBJobIcon() {
    return isHBJobBranch() ? (!"1".equals(this.isdispatchRedPacket) ? R.mipmap.icon_hb_job_return
        : R.mipmap.icon_hb_job_get) : 0;
  }

  /**
   * For flag "2" the tips text is shown. Otherwise the car count is shown, capped for display: 7
   * becomes "5+" and 5 stays "5".
   */
  public String getHBStr() {
    if (isHBJobBranch() && "2".equals(this.isdispatchRedPacket)) {
      return this.dispatchRedPacketTips;
    }
    int count = this.leisureCarNum;
    return count > 5 ? "5+" : String.valueOf(count);
  }

  @Override public String getIMGUrl() {
    return null;
  }

  public String getIsReward() {
    return this.isReward;
  }

  public String getIsdispatchRedPacket() {
    return this.isdispatchRedPacket;
  }

  public int getLeisureCarNum() {
    return this.leisureCarNum;
  }

  @Override public int getMaxDisZoom() {
    return 100;
  }

  /**
   * A failure while looking up the top activity is caught and treated as no activity. That case
   * gives 0, so only Main2Activity applies the configured branch show level.
   */
  @Override public int getMinDisZoom() {
    Activity activity;
    try {
      activity = ActivityUtils.getTopActivity();
    } catch (Exception e) {
      e.printStackTrace();
      activity = null;
    }
    return activity instanceof Main2Activity ? RunningConstant.getBranchShowLevel() : 0;
  }

  public int getOrganizationId() {
    return this.organizationId;
  }

  /**
   * Parses gps through XPoint on every call, so the position always follows the current gps
   * string.
   */
  @Override public LatLng getPosition() {
    XPoint point = new XPoint(this.gps);
    return new LatLng(point.getLatitudeDouble(), point.getLongitudeDouble());
  }

  public String getRewardTips() {
    return this.rewardTips;
  }

  public int getType() {
    return RunningConstant.SERVICE_POINT_TYPE;
  }

  /**
   * On Main2Activity the draw order follows the car count, e.g. 4 cars gives 14. On the return
   * screen, "01" starts at 30, while "02" and "03" return 10 and 20 at once with no bonus. Any
   * other or null type starts at 0. A red-packet return or reward adds 1, e.g. "01" becomes 31.
   * Other screens get 10.
   */
  @Override public int getZIndex() {
    Activity activity;
    try {
      activity = ActivityUtils.getTopActivity();
    } catch (Exception e) {
      e.printStackTrace();
      activity = null;
    }
    if (activity != null) {
      if (activity instanceof Main2Activity) {
        return this.leisureCarNum + 10;
      }
      if (activity instanceof ChoseReturnPointActivity) {
        int zIndex = 0;
        switch (this.branchReturnType == null ? "" : this.branchReturnType) {
          case "01":
            zIndex = 30;
            break;
          case "02":
            return 10;
          case "03":
            return 20;
          default:
            break;
        }
        // isHBReturnBranch runs first on this path, so computing the z-index can set
        // isdispatchRedPacket to "2" as a side effect.
        return isHBReturnBranch() || isTipsReward() ? zIndex + 1 : zIndex;
      }
    }
    return 10;
  }

  /**
   * True when there is at least one additional-info pair, or when reward tips are non-empty even
   * if the list is null.
   */
  public boolean hasAddCost() {
    List<R_Pair> list = this.additionalInfo;
    return list != null && list.size() > 0 || !StringUtils.isEmptyString(this.rewardTips);
  }

  /**
   * Only type "02" blocks choosing; a null, empty or any other type allows it.
   */
  public boolean isCanChose() {
    return StringUtils.isEmptyString(this.branchReturnType) || (!this.branchReturnType
        .equals("02"));
  }

  /**
   * Only the flags "1" and "2" mark a job branch; every other value, including null, gives false.
   */
  public boolean isHBJobBranch() {
    return (!StringUtils.isDigitsOnly(this.isdispatchRedPacket)) ? false
        : "1".equals(this.isdispatchRedPacket) || "2".equals(this.isdispatchRedPacket);
  }

  /**
   * Writes to the object as well as testing it. After it returns true, isHBJobBranch becomes true
   * and getHBStr returns the tips.
   */
  public boolean isHBReturnBranch() {
    String tips = this.dispatchRedPacketTips;
    // Tips of two characters or fewer, e.g. "ab", are treated as no tips, and the flag is left
    // unchanged.
    if ((StringUtils.isEmptyString(tips)) || tips.length() <= 2) {
      return false;
    }
    // marks this branch as a red-packet return branch
    this.isdispatchRedPacket = "2";
    return true;
  }

  public boolean isNeedCostReturn() {
    return !StringUtils.isEmptyString(this.branchReturnType)
        && this.branchReturnType.equals("03");
  }

  /**
   * A point counts as null whenever its id is zero or negative, which includes the unset default.
   */
  public boolean isNull() {
    return this.branchId <= 0;
  }

  public boolean isOrg() {
    return this.organizationId > 0;
  }

  public boolean isThisPoint(int id) {
    return id == this.branchId;
  }

  public boolean isTipsReward() {
    return !StringUtils.isEmptyString(this.isReward) && "1".equals(this.isReward);
  }

  /**
   * The return-point screen shows every point. Elsewhere, organization points appear only when
   * organization icons are enabled and the current user's organization id matches this point's id.
   * Points outside any organization appear only when organization icons are disabled.
   */
  @Override public boolean isVisible() {
    if (ActivityUtils.getTopActivity() instanceof ChoseReturnPointActivity) {
      return true;
    }
    if (isOrg()) {
      UserUtil.Companion companion = UserUtil.Companion;
      if ((!(companion.canShowOrganizationIcon())) || companion.getUserInfo() == null || this.organizationId != companion.getUserInfo().getOrganizatonId()) {
        return false;
      }
      return true;
    } else if (!UserUtil.Companion.canShowOrganizationIcon()) {
      return true;
    } else {
      return false;
    }
  }

  public void setAdditionalInfo(List<R_Pair> additionalInfo) {
    this.additionalInfo = additionalInfo;
  }

  public void setBranchAddress(String branchAddress) {
    this.branchAddress = branchAddress;
  }

  public void setBranchId(int branchId) {
    this.branchId = branchId;
  }

  public void setBranchName(String branchName) {
    this.branchName = branchName;
  }

  public void setBranchReturnType(String branchReturnType) {
    this.branchReturnType = branchReturnType;
  }

  /**
   * Copies every field except none from the given point onto this one and returns this for
   * chaining. additionalInfo is assigned by reference, so both objects then share the same list,
   * and a null argument throws NullPointerException.
   */
  public R_ServicePoint setData(R_ServicePoint servicePoint) {
    this.branchAddress = servicePoint.getBranchAddress();
    this.branchName = servicePoint.getBranchName();
    this.branchId = servicePoint.getBranchId();
    this.gps = servicePoint.getGps();
    this.leisureCarNum = servicePoint.getLeisureCarNum();
    this.branchReturnType = servicePoint.getBranchReturnType();
    this.additionalInfo = servicePoint.getAdditionalInfo();
    this.isReward = servicePoint.getIsReward();
    this.rewardTips = servicePoint.getRewardTips();
    this.isdispatchRedPacket = servicePoint.getIsdispatchRedPacket();
    this.dispatchRedPacketTips = servicePoint.getDispatchRedPacketTips();
    this.organizationId = servicePoint.getOrganizationId();
    return this;
  }

  public void setDispatchRedPacketTips(String dispatchRedPacketTips) {
    this.dispatchRedPacketTips = dispatchRedPacketTips;
  }

  public void setGps(String gps) {
    this.gps = gps;
  }

  public void setIsReward(String isReward) {
    this.isReward = isReward;
  }

  public void setIsdispatchRedPacket(String isdispatchRedPacket) {
    this.isdispatchRedPacket = isdispatchRedPacket;
  }

  public void setLeisureCarNum(int leisureCarNum) {
    this.leisureCarNum = leisureCarNum;
  }

  public void setOrganizationId(int organizationId) {
    this.organizationId = organizationId;
  }

  public void setRewardTips(String rewardTips) {
    this.rewardTips = rewardTips;
  }

  /**
   * Renders the point as a JSON string through fastjson.
   */
  @Override public String toString() {
    return JSON.toJSONString(this);
  }
}
