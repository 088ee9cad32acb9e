package com.velnovan.nf.x.http.response.bean;

/**
 * Pick-up confirmation: the server time (ms) at which the car was taken.
 */
public class R_GetCar {
    private long takeCarTime;

    public long getTakeCarTime() {
        return takeCarTime;
    }

    public void setTakeCarTime(long takeCarTime) {
        this.takeCarTime = takeCarTime;
    }
}
