/*
 * Groups the return branches of one team with that team's display name and GPS string. isEmpty
 * lets callers skip the whole group unless all three parts are present.
 */
package com.velnovan.nf.x.http.response.bean;

import com.velnovan.nf.datautil.util.StringUtils;

import java.util.List;

public class R_ReturnPoints {
  private List<R_ServicePoint> branchInfo;
  private String returnTeamShowName;
  private String teamGps;

  public List<R_ServicePoint> getBranchInfo() {
    return this.branchInfo;
  }

  public String getReturnTeamShowName() {
    return this.returnTeamShowName;
  }

  public String getTeamGps() {
    return this.teamGps;
  }

  /**
   * Returns false only when the name and GPS are both non-empty and branchInfo holds at least one
   * point. For example, a name and GPS with a null or empty list still count as empty.
   */
  public boolean isEmpty() {
    if ((!StringUtils.isEmptyString(this.returnTeamShowName))
        && (!StringUtils.isEmptyString(this.teamGps))) {
      List<R_ServicePoint> list = this.branchInfo;
      if (list != null && list.size() > 0) {
        return false;
      }
    }
    return true;
  }

  public void setBranchInfo(List<R_ServicePoint> branchInfo) {
    this.branchInfo = branchInfo;
  }

  public void setReturnTeamShowName(String returnTeamShowName) {
    this.returnTeamShowName = returnTeamShowName;
  }

  public void setTeamGps(String teamGps) {
    this.teamGps = teamGps;
  }
}
