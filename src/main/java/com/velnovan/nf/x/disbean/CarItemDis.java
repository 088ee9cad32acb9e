/*
 * Turns one car record into observable display fields for a list item. setCarInfo stores the
 * record, then formats each value as text: range gets a KM suffix, prices are divided by 100, and
 * battery gets a percent sign. A price-unit suffix is built in a reused StringBuilder. Views bound
 * to these fields update as each set call runs.
 */
package com.velnovan.nf.x.disbean;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.velnovan.nf.x.http.response.bean.R_CarInfo;

public class CarItemDis extends BaseObservable {

    public final ObservableField<String> carModelName = new ObservableField<>();
    public final ObservableField<String> carLpn = new ObservableField<>();
    public final ObservableField<String> carImg = new ObservableField<>();
    public final ObservableInt restBattery = new ObservableInt();
    public final ObservableField<String> restBatteryStr = new ObservableField<>();
    public final ObservableField<String> enduranceMileage = new ObservableField<>();
    public final ObservableField<String> priceTime = new ObservableField<>();
    public final ObservableField<String> priceMileage = new ObservableField<>();
    public final ObservableField<String> timeUnit = new ObservableField<>();
    public final ObservableField<String> carSeatNum = new ObservableField<>();
    public final ObservableField<String> carTagName = new ObservableField<>();
    public final ObservableBoolean isReward = new ObservableBoolean();

    private R_CarInfo carInfo;
    /**
     * Reused across setCarInfo calls, so it must be emptied before each build.
     */
    private final StringBuilder priceStr = new StringBuilder();

    public R_CarInfo getCarInfo() {
        return carInfo;
    }

    public void setCarInfo(R_CarInfo carInfo) {

        this.carInfo = carInfo;
        // A null record is still stored, so getCarInfo returns null, but every display field keeps
        // the values of the previous car.
        if (carInfo == null) {
            return;
        }
        // Clears the previous car's suffix; without this, repeated calls would append onto old
        // text, giving "/分钟+/分钟+" after two calls.
        priceStr.setLength(0);

        carImg.set(carInfo.getCarImg());
        carLpn.set(carInfo.getCarLpn());
        carModelName.set(carInfo.getCarModelName());
        enduranceMileage.set("续航" + carInfo.getEnduranceMileage() + "KM");
        // Dividing by 100f gives a float string, so 150 shows as "1.5" and 100 as "1.0".
        priceTime.set(String.valueOf((carInfo.getTimeMoney() / 100f)));
        priceMileage.set(String.valueOf((carInfo.getMileageMoney() / 100f)));
        restBattery.set(carInfo.getRestBattery());
        restBatteryStr.set(carInfo.getRestBattery() + "%");
        priceStr.append("/");
        carSeatNum.set(carInfo.getCarSeatNum() + "座");
        // A unit of 1 or less gives the per-minute label and exactly 60 gives the per-hour label.
        // Any other value is written as that number of minutes, so 15 builds "/15分钟+".
        if (carInfo.getTimeUnit() <= 1) {
            priceStr.append("分钟");
        } else if (carInfo.getTimeUnit() == 60) {
            priceStr.append("小时");
        } else {
            priceStr.append(carInfo.getTimeUnit() + "分钟");
        }

        priceStr.append("+");
        // timeUnit receives the whole built suffix, not the raw unit number.
        timeUnit.set(priceStr.toString());
        carTagName.set(carInfo.getCarTagName());
        isReward.set(carInfo.isReward());
    }
}
