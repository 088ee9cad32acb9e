/*
 * Represents a city with a code, a name, a first letter and latitude/longitude kept as strings,
 * plus display flags for a divider line and a tag. It sorts by first letter, checks whether its
 * coordinates are usable and whether cities or codes match, and copies another city's fields in
 * place. It also serves as a map cluster item, turning its string coordinates into a LatLng, and
 * as a picker entry that shows the city name.
 */
package com.velnovan.nf.x.http.response.bean;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.model.LatLng;
import com.contrarywind.interfaces.IPickerViewData;
import com.velnovan.nf.datautil.bean.XPoint;
import com.velnovan.nf.datautil.util.StringUtils;
import com.velnovan.nf.x.app.RunningConstant;
import com.velnovan.nf.x.ui.view.mapapi.clusterutil.clustering.ClusterItem;
import com.velnovan.nf.x.utils.ViewUtils;

public class R_City implements Comparable<R_City>, ClusterItem, IPickerViewData {

    private char firstLetter;
    private String cityCode;
    private String cityName;
    private String latitude;
    private String longitude;

    /**
     * Defaults: the divider line shows and the tag is off until they are set otherwise.
     */
    private boolean isShowLine = true;
    private boolean isTag = false;

    public void getCity() {
        R_City r_city = new R_City();
        r_city.setCityCode(cityCode);
        r_city.setFirstLetter(firstLetter);
        r_city.setCityName(cityName);
        r_city.setLatitude(latitude);
        r_city.setLongitude(longitude);
        r_city.setShowLine(isShowLine);
        r_city.setTag(isTag);
    }

    public String getCityCode() {
        // Any code that StringUtils counts as empty comes back as "", while the field itself keeps
        // its raw value.
        return StringUtils.isEmptyString(cityCode) ? "" : cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public char getFirstLetter() {
        return firstLetter;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    //经纬度为空或无效
    public boolean isEmpt() {
        // True when either coordinate is empty or equals the literal "4.9E-324"; only two
        // non-empty coordinates, neither of them that literal, make it false.
        return !(!StringUtils.isEmptyString(latitude) && !StringUtils.isEmptyString(longitude) && !"4.9E-324".equals(latitude) && !"4.9E-324".equals(longitude));
    }

    //前四位相同则认为是相同城市，不然认为不支持
    public boolean isInCity(String code) {
        //如果传进的code及本身code不正确，则直接通过
        if (!StringUtils.isDigitsOnly(code) || !StringUtils.isDigitsOnly(cityCode) || code.length() != 6 || cityCode.length() != 6) {
            // For example, the code "3301" has four digits, so this returns true without comparing
            // anything.
            return true;
        }
        // Compares only the first four digits: "330106" and "330102" share "3301" and match, while
        // "330106" and "320106" do not.
        return code.substring(0, 4).equals(cityCode.substring(0, 4));
    }

    public boolean isShowLine() {
        return isShowLine;
    }

    /**
     * 是城市吗
     *
     * @return true-是城市 false-不是城市
     */
    public boolean isRealCity() {
        return !StringUtils.isEmptyString(cityCode) && !StringUtils.isEmptyString(cityName);
    }

    /**
     * 是否是相同城市
     * 是城市 && 城市名相同 && 城市码相同 >> 相同城市
     *
     * @param currentCity currentCity
     * @return true-相同城市 false-不同城市
     */
    public boolean isSameCity(R_City currentCity) {
        // currentCity is dereferenced, so it must not be null; its fields are compared directly,
        // not through getCityCode().
        return isRealCity() && currentCity.isRealCity() && cityCode.equals(currentCity.cityCode) && cityName.equals(currentCity.cityName);
    }

    public boolean isTag() {
        return isTag;
    }

    /**
     * Overwrites this object's fields in place from city, which must not be null; the code is
     * taken through getCityCode(), so an empty code is copied as "".
     */
    public void setCity(R_City city) {
        this.setFirstLetter(city.getFirstLetter());
        this.setCityCode(city.getCityCode());
        this.setCityName(city.getCityName());
        this.setLatitude(city.getLatitude());
        this.setLongitude(city.getLongitude());

        this.setShowLine(city.isShowLine());
        this.setTag(city.isTag);
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setFirstLetter(char firstLetter) {
        this.firstLetter = firstLetter;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setShowLine(boolean showLine) {
        isShowLine = showLine;
    }

    public void setTag(boolean tag) {
        isTag = tag;
    }

    // 用于城市按首字母排序
    @Override
    public int compareTo(R_City r_city) {
        // Character.compare orders by char value, so 'B' sorts before 'C' and every upper-case
        // letter sorts before any lower-case one.
        return Character.compare(this.firstLetter, r_city.getFirstLetter());
    }

    @Override
    public int getContentSize() {
        return 0;
    }

    @Override
    public int getDisId() {
        return -1;
    }

    @Override
    public String getIMGUrl() {
        return null;
    }

    @Override
    public int getMaxDisZoom() {
        // The upper zoom limit comes from RunningConstant; the lower limit below is 0.
        return RunningConstant.getBusinessShowLevel();
    }

    @Override
    public int getMinDisZoom() {
        return 0;
    }

    @Override
    public BitmapDescriptor getBitmapDescriptor() {
        return ViewUtils.cityIcon(cityName);
    }

    @Override
    public LatLng getPosition() {
        // The coordinates are strings, so XPoint converts them to doubles before the LatLng is
        // built.
        XPoint xPoint = new XPoint(this.latitude, this.longitude);
        return new LatLng(xPoint.getLatitudeDouble(), xPoint.getLongitudeDouble());
    }

    public int getType() {
        return RunningConstant.cityType;
    }

    @Override
    public int getZIndex() {
        return 999;
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public String getPickerViewText() {
        return this.cityName;
    }
}
