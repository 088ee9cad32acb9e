/*
 * Wraps a response holding an appointment team's display name and the list of R_ReturnCity
 * candidates offered for return.
 */
package com.velnovan.nf.x.http.response.bean;

import java.util.List;

public class R_ReturnCityList {
  private String appointmentTeamShowName;
  private List<R_ReturnCity> cityInfo;

  public String getAppointmentTeamShowName() {
    return this.appointmentTeamShowName;
  }

  public List<R_ReturnCity> getCityInfo() {
    return this.cityInfo;
  }

  public void setAppointmentTeamShowName(String appointmentTeamShowName) {
    this.appointmentTeamShowName = appointmentTeamShowName;
  }

  public void setCityInfo(List<R_ReturnCity> cityInfo) {
    this.cityInfo = cityInfo;
  }
}
