/*
 * Carries one car's details as private fields behind getters and setters: identity, images and
 * links, seats, range, battery, overage prices and several yes/no flags. Flags kept as "0"/"1"
 * strings are read through hasParkData(), isBoxFullDetected() and isCharging(), and each is true
 * only for the exact text "1". compareTo orders cars by remaining battery, highest first, so
 * sorting a list of them puts the fullest car at the front. Only the setters change state, and
 * none of them checks the value it is given.
 */
package com.velnovan.nf.x.http.response.bean;

import androidx.annotation.NonNull;

import com.velnovan.nf.datautil.util.StringUtils;

/**
 * Uses the raw Comparable, so compareTo accepts any Object and must test the type itself before it
 * reads the battery.
 */
public class R_CarInfo implements Comparable {

    private String boxType;
    // 车身颜色名称
    private String carColor;
    // 车ID
    private int carId;
    // 车图片地址
    private String carImg;
    // 车牌号码
    private String carLpn;
    // 车型名称
    private String carModelName;
    // 车辆寻车图片url
    private String carParkImg;
    // 拍照寻车H5地址
    private String carParkingH5Url;
    // 座位数
    private int carSeatNum;
    // 车标签名称
    private String carTagName;
    // 车标签描述
    private String carTagNameTips;
    // 车型ID
    private int carTypeId;
    // 是否正在充电 0：否 1：是
    private String chargeState;
    // 行驶方向
    private String direction;
    // 行驶证照片url
    private String drivingLicenseUrl;
    // 续航里程
    private int enduranceMileage;
    // 交强险照片url
    private String forceNoUrl;
    // 车辆当前gps
    private String gps;
    // 是否有寻车数据 0：否 1：是
    private String hasParkData;
    // 是否全检测:0-否;1-是
    private String isFullDetected;
    // 超出里程价格
    private int mileageMoney;
    // 车辆价格评估结果
    private String preEvaluateResult;
    // 低评估结果提示语
    private String preEvaluateResult01Tips;
    // 中评估结果提示语
    private String preEvaluateResult02Tips;
    // 高评估结果提示语
    private String preEvaluateResult03Tips;
    // 剩余电量百分比
    private int restBattery;
    private boolean isReward;
    // 超出时长价格
    private int timeMoney;
    // 超出时长单位
    private int timeUnit;
    // 车辆视频url
    private String videoUrl;

    @Override
    public int compareTo(@NonNull Object obj) {
        // Anything that is not an R_CarInfo compares as equal instead of causing a cast failure.
        if (obj instanceof R_CarInfo) {
            R_CarInfo r_carInfo = (R_CarInfo) obj;
            if (restBattery != r_carInfo.getRestBattery()) {
                return restBattery > r_carInfo.getRestBattery() ? -1 : 1;
            } else {
                // Equal battery gives 0, so cars with the same level keep their earlier order
                // under a stable sort such as Collections.sort.
                return 0;
            }
        } else {
            return 0;
        }
    }

    public String getBoxType() {
        return boxType;
    }

    public String getCarColor() {
        return carColor;
    }

    public int getCarId() {
        return carId;
    }

    public String getCarImg() {
        return carImg;
    }

    public String getCarLpn() {
        return carLpn;
    }

    public String getCarModelName() {
        return carModelName;
    }

    public String getCarParkImg() {
        return carParkImg;
    }

    public String getCarParkingH5Url() {
        return carParkingH5Url;
    }

    public int getCarSeatNum() {
        return carSeatNum;
    }

    public String getCarTagName() {
        return carTagName;
    }

    public String getCarTagNameTips() {
        return carTagNameTips;
    }

    public int getCarTypeId() {
        return carTypeId;
    }

    /**
     * Raw flag text as received; isCharging() is the reading that treats only "1" as charging.
     */
    public String getChargeState() {
        return chargeState;
    }

    public String getDirection() {
        return direction;
    }

    public String getDrivingLicenseUrl() {
        return drivingLicenseUrl;
    }

    public int getEnduranceMileage() {
        return enduranceMileage;
    }

    public String getForceNoUrl() {
        return forceNoUrl;
    }

    public String getGps() {
        return gps;
    }

    /**
     * Raw flag only; hasParkData() also needs a car-park image, so the two can disagree when this
     * is "1" but carParkImg is empty.
     */
    public String getHasParkData() {
        return hasParkData;
    }

    public String getIsFullDetected() {
        return isFullDetected;
    }

    public int getMileageMoney() {
        return mileageMoney;
    }

    public String getPreEvaluateResult() {
        return preEvaluateResult;
    }

    public String getPreEvaluateResult01Tips() {
        return preEvaluateResult01Tips;
    }

    public String getPreEvaluateResult02Tips() {
        return preEvaluateResult02Tips;
    }

    public String getPreEvaluateResult03Tips() {
        return preEvaluateResult03Tips;
    }

    public int getRestBattery() {
        return restBattery;
    }

    public int getTimeMoney() {
        return timeMoney;
    }

    public int getTimeUnit() {
        return timeUnit;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    //有寻车数据且有车位图片时才算有寻车数据
    public boolean hasParkData() {
        // The flag must be exactly "1" and carParkImg must be non-empty: hasParkData "1" with
        // carParkImg "" gives false, and "0" or any text other than "1" gives false whatever the
        // image.
        return !StringUtils.isEmptyString(hasParkData) && "1".equals(hasParkData) && !StringUtils.isEmptyString(carParkImg);
    }

    public boolean isBoxFullDetected() {
        // True only for the exact text "1"; "0", "true" or any other value reads as not fully
        // detected.
        return !StringUtils.isEmptyString(isFullDetected) && "1".equals(isFullDetected);
    }

    public boolean isCharging() {
        // Same rule as isBoxFullDetected: only "1" counts as charging.
        return !StringUtils.isEmptyString(chargeState) && "1".equals(chargeState);
    }

    public boolean isReward() {
        // Plain boolean flag, exposed as isReward()/setReward() rather than through get/set names.
        return isReward;
    }

    public void setBoxType(String boxType) {
        this.boxType = boxType;
    }

    public void setCarColor(String carColor) {
        this.carColor = carColor;
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }

    public void setCarImg(String carImg) {
        this.carImg = carImg;
    }

    public void setCarLpn(String carLpn) {
        this.carLpn = carLpn;
    }

    public void setCarModelName(String carModelName) {
        this.carModelName = carModelName;
    }

    public void setCarParkImg(String carParkImg) {
        this.carParkImg = carParkImg;
    }

    public void setCarParkingH5Url(String carParkingH5Url) {
        this.carParkingH5Url = carParkingH5Url;
    }

    public void setCarSeatNum(int carSeatNum) {
        this.carSeatNum = carSeatNum;
    }

    public void setCarTagName(String carTagName) {
        this.carTagName = carTagName;
    }

    public void setCarTagNameTips(String carTagNameTips) {
        this.carTagNameTips = carTagNameTips;
    }

    public void setCarTypeId(int carTypeId) {
        this.carTypeId = carTypeId;
    }

    public void setChargeState(String chargeState) {
        this.chargeState = chargeState;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setDrivingLicenseUrl(String drivingLicenseUrl) {
        this.drivingLicenseUrl = drivingLicenseUrl;
    }

    public void setEnduranceMileage(int enduranceMileage) {
        this.enduranceMileage = enduranceMileage;
    }

    public void setForceNoUrl(String forceNoUrl) {
        this.forceNoUrl = forceNoUrl;
    }

    public void setGps(String gps) {
        this.gps = gps;
    }

    /**
     * Stores the text unchanged; only "1" later reads as having park data.
     */
    public void setHasParkData(String hasParkData) {
        this.hasParkData = hasParkData;
    }

    public void setIsFullDetected(String isFullDetected) {
        this.isFullDetected = isFullDetected;
    }

    public void setMileageMoney(int mileageMoney) {
        this.mileageMoney = mileageMoney;
    }

    public void setPreEvaluateResult(String preEvaluateResult) {
        this.preEvaluateResult = preEvaluateResult;
    }

    public void setPreEvaluateResult01Tips(String preEvaluateResult01Tips) {
        this.preEvaluateResult01Tips = preEvaluateResult01Tips;
    }

    public void setPreEvaluateResult02Tips(String preEvaluateResult02Tips) {
        this.preEvaluateResult02Tips = preEvaluateResult02Tips;
    }

    public void setPreEvaluateResult03Tips(String preEvaluateResult03Tips) {
        this.preEvaluateResult03Tips = preEvaluateResult03Tips;
    }

    /**
     * Changes the key that compareTo sorts on, so a list sorted earlier is not re-ordered when
     * this is set.
     */
    public void setRestBattery(int restBattery) {
        this.restBattery = restBattery;
    }

    public void setReward(boolean reward) {
        isReward = reward;
    }

    public void setTimeMoney(int timeMoney) {
        this.timeMoney = timeMoney;
    }

    public void setTimeUnit(int timeUnit) {
        this.timeUnit = timeUnit;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
