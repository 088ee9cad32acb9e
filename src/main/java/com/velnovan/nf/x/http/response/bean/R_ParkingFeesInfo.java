/*
 * Holds a parking-fee reimbursement record: the car plate, branch, take-car and post times,
 * amount, remarks, failure reason, uploaded images and tip content. The status code drives the
 * screen. getParkingFeesStateStr turns it into display text, getStatusColor picks a colour,
 * getSubmitBtnVisibility decides whether the submit button shows, and isInputState and
 * isReimbursed test single states. All of these use the codes 01 to 04 described on
 * parkingFeesStatus.
 */
package com.velnovan.nf.x.http.response.bean;

import android.view.View;

import com.blankj.utilcode.util.ColorUtils;
import com.velnovan.nf.datautil.util.StringUtils;
import com.velnovan.nf.x.R;
import com.velnovan.nf.x.http.request.bean.S_FileUrl;

import java.util.List;

public class R_ParkingFeesInfo {
    private long takeCarTime;
    private String parkingFeesStatus; //停车费状态  01：上传停车费发票和支付凭证照片，02：审核中...03：退回重新上传...04：已报销
    private String carLpn;
    private String appointmentBranchName;
    private long postTime;
    private String failedReason;
    private String remarks;//备注
    private int money;
    private List<S_FileUrl> imgs;

    private String tipsContent;
    private String tipsImgLeft;
    private String tipsImgRight;

    public String getAppointmentBranchName() {
        return appointmentBranchName;
    }

    public String getCarLpn() {
        return carLpn;
    }

    public String getFailedReason() {
        return failedReason;
    }

    public List<S_FileUrl> getImgs() {
        return imgs;
    }

    public int getMoney() {
        return money;
    }

    public String getParkingFeesStatus() {
        return parkingFeesStatus;
    }

    public long getPostTime() {
        return postTime;
    }

    public String getRemarks() {
        return remarks;
    }

    public long getTakeCarTime() {
        return takeCarTime;
    }

    public String getParkingFeesStateStr() {
        String s;
        // A switch on a null String throws NullPointerException, so call this only after
        // parkingFeesStatus has been set. Unlike the other status methods in this class, it makes
        // no empty check first.
        switch (parkingFeesStatus) {
            case "02":
                s = "审核中";
                break;
            case "03":
                s = "审核不通过，请重新上传";
                break;
            case "04":
                s = "已报销";
                break;
            case "01":
                s = "上传停车费发票和支付凭证照片";
                break;
            // Any code other than 01 to 04, such as "05" or "", lands here and shows the
            // unknown-state text.
            default:
                s = "未知状态";
                break;
        }
        return s;
    }

    public void setAppointmentBranchName(String appointmentBranchName) {
        this.appointmentBranchName = appointmentBranchName;
    }

    public void setCarLpn(String carLpn) {
        this.carLpn = carLpn;
    }

    public void setFailedReason(String failedReason) {
        this.failedReason = failedReason;
    }

    public void setImgs(List<S_FileUrl> imgs) {
        this.imgs = imgs;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public void setParkingFeesStatus(String parkingFeesStatus) {
        this.parkingFeesStatus = parkingFeesStatus;
    }

    public void setPostTime(long postTime) {
        this.postTime = postTime;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setTakeCarTime(long takeCarTime) {
        this.takeCarTime = takeCarTime;
    }

    public String getTipsContent() {
        return tipsContent;
    }

    public String getTipsImgLeft() {
        return tipsImgLeft;
    }

    public String getTipsImgRight() {
        return tipsImgRight;
    }

    public void setTipsContent(String tipsContent) {
        this.tipsContent = tipsContent;
    }

    public void setTipsImgLeft(String tipsImgLeft) {
        this.tipsImgLeft = tipsImgLeft;
    }

    public void setTipsImgRight(String tipsImgRight) {
        this.tipsImgRight = tipsImgRight;
    }

    public int getStatusColor() {
        int c;
        // Returns a colour int resolved by ColorUtils.getColor, not a resource id. 03 gets red, 02
        // gets yellow, and every other value, including 01, 04 and null, gets black_2.
        if ("03".equals(parkingFeesStatus)) {
            c = ColorUtils.getColor(R.color.red);
        } else if ("02".equals(parkingFeesStatus)) {
            c = ColorUtils.getColor(R.color.yellow);
        } else {
            c = ColorUtils.getColor(R.color.black_2);
        }
        return c;
    }

    public int getSubmitBtnVisibility() {
        // The button shows only for 01 (first upload) and 03 (sent back for a new upload). An
        // empty status or any other code returns View.GONE, so 02 and 04 hide it.
        if (StringUtils.isEmptyString(parkingFeesStatus) ||
                (!"01".equals(parkingFeesStatus) && !"03".equals(parkingFeesStatus))) {
            return View.GONE;
        } else {
            return View.VISIBLE;
        }
    }

    public boolean isInputState() {
        // True only for "01", the state where the user still has to upload the invoice and payment
        // photos.
        return !StringUtils.isEmptyString(parkingFeesStatus) && "01".equals(parkingFeesStatus);
    }

    public boolean isReimbursed() {
        // True only for "04", the reimbursed state.
        return !StringUtils.isEmptyString(parkingFeesStatus) && "04".equals(parkingFeesStatus);
    }
}
