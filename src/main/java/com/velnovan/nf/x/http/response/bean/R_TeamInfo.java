/*
 * Holds an enterprise's balance as an int, together with its city, name and type strings, with
 * plain accessors only and no derived values.
 */
package com.velnovan.nf.x.http.response.bean;

public class R_TeamInfo {
  private int enterpriseBalance;
  private String enterpriseCity;
  private String enterpriseName;
  private String enterpriseType;

  public int getEnterpriseBalance() {
    return this.enterpriseBalance;
  }

  public String getEnterpriseCity() {
    return this.enterpriseCity;
  }

  public String getEnterpriseName() {
    return this.enterpriseName;
  }

  public String getEnterpriseType() {
    return this.enterpriseType;
  }

  public void setEnterpriseBalance(int enterpriseBalance) {
    this.enterpriseBalance = enterpriseBalance;
  }

  public void setEnterpriseCity(String enterpriseCity) {
    this.enterpriseCity = enterpriseCity;
  }

  public void setEnterpriseName(String enterpriseName) {
    this.enterpriseName = enterpriseName;
  }

  public void setEnterpriseType(String enterpriseType) {
    this.enterpriseType = enterpriseType;
  }
}
