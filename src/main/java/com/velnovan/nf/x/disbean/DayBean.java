/*
 * Pairs a day number with its label for a picker list. The picker shows dayStr, and the
 * no-argument constructor leaves day at 0 and dayStr null until the setters run.
 */
package com.velnovan.nf.x.disbean;

import com.contrarywind.interfaces.IPickerViewData;

public class DayBean implements IPickerViewData {

    private int day;
    private String dayStr;

    public DayBean() {
    }

    public DayBean(int day, String dayStr) {
        this.day = day;
        this.dayStr = dayStr;
    }

    public int getDay() {
        return day;
    }

    public String getDayStr() {
        return dayStr;
    }


    public void setDay(int day) {
        this.day = day;
    }

    public void setDayStr(String dayStr) {
        this.dayStr = dayStr;
    }

    @Override
    public String getPickerViewText() {
        return dayStr;
    }
}
