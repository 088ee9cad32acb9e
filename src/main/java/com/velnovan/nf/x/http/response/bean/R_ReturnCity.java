/*
 * Models one candidate return city as parsed from a response: a money value, a return team id, a
 * display name and a GPS string. getPosition turns the GPS string into a map LatLng for map code.
 * isRealCity tells whether the entry names an actual city or is only a placeholder.
 */
package com.velnovan.nf.x.http.response.bean;

import com.baidu.mapapi.model.LatLng;
import com.velnovan.nf.datautil.bean.XPoint;
import com.velnovan.nf.datautil.util.StringUtils;

public class R_ReturnCity {
  private int money;
  private int returnTeamId;
  private String returnTeamShowName;
  private String teamGps;

  public int getMoney() {
    return this.money;
  }

  /**
   * Parses teamGps through XPoint on every call and builds a new LatLng each time, so a changed
   * teamGps shows up at once.
   */
  public LatLng getPosition() {
    XPoint point = new XPoint(this.teamGps);
    return new LatLng(point.getLatitudeDouble(), point.getLongitudeDouble());
  }

  public int getReturnTeamId() {
    return this.returnTeamId;
  }

  public String getReturnTeamShowName() {
    return this.returnTeamShowName;
  }

  public String getTeamGps() {
    return this.teamGps;
  }

  /**
   * Both conditions must hold. For example, a name with returnTeamId 0 gives false, and id 12 with
   * an empty name also gives false.
   */
  public boolean isRealCity() {
    boolean realCity = (!StringUtils.isEmptyString(this.returnTeamShowName)) && (this.returnTeamId > 0);
    return realCity;
  }

  public void setMoney(int money) {
    this.money = money;
  }

  public void setReturnTeamId(int returnTeamId) {
    this.returnTeamId = returnTeamId;
  }

  public void setReturnTeamShowName(String returnTeamShowName) {
    this.returnTeamShowName = returnTeamShowName;
  }

  public void setTeamGps(String teamGps) {
    this.teamGps = teamGps;
  }
}
