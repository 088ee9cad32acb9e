/*
 * Holds the additional-info pairs for a point together with an isSameReturn flag, which is kept as
 * the raw string the response sends.
 */
package com.velnovan.nf.x.http.response.bean;

import java.util.List;

public class R_SamePointInfo {
  private List<R_Pair> additionalInfo;
  private String isSameReturn;

  public List<R_Pair> getAdditionalInfo() {
    return this.additionalInfo;
  }

  public String getIsSameReturn() {
    return this.isSameReturn;
  }

  public void setAdditionalInfo(List<R_Pair> additionalInfo) {
    this.additionalInfo = additionalInfo;
  }

  public void setIsSameReturn(String isSameReturn) {
    this.isSameReturn = isSameReturn;
  }
}
