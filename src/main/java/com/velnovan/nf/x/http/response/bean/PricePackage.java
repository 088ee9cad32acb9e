/*
 * Models one rental price package: money and text fields, a deductibles section, an insurance
 * section, and selection and checked flags for the UI. Identity is packageId alone, since equals
 * and hashCode both use it. setFreelyData copies package, money, deductibles and insurance fields
 * from another package, but only when this one reports isFreelyRent, and clearFreelyData blanks
 * most of them again. hasPullFreelyData shows whether copied data with a positive day count is
 * present. isCheckedSPInsurance works out a default from insuranceSwitch on its first call and
 * keeps it after that, unless the switch forces the value.
 */
package com.velnovan.nf.x.http.response.bean;

import androidx.annotation.Nullable;

import com.velnovan.nf.datautil.util.StringUtils;

public class PricePackage{

    /**
     * isForce is true only when this equals "1"; clearFreelyData resets it to "0", not to empty.
     */
    private String switchDeductiblesCoerce;
    /**
     * Compared ignoring case: "C" makes isFreelyRent true and "A" makes isTimeRent true.
     */
    private String type;
    private String timeMnyText;
    /**
     * If both this and mileageMny are non-empty, isTimeRent is true whatever type holds.
     */
    private String timeMny;
    private String title;
    private String mileageMny;
    private String mileageMnyText;
    private String mny;
    private String mnyText;
    private String describe;
    /**
     * The only field used by equals and hashCode, so changing it while the object sits in a
     * hash-based collection breaks lookups for it.
     */
    private int packageId;
    private int sort;
    /**
     * Flipped by toggle and set by setSelected; it plays no part in equality.
     */
    private boolean isSelected = false;
    private int deductiblesId;
    private String deductiblesTips;
    /**
     * A positive value marks copied package data as present (hasPullFreelyData); clearFreelyData
     * sets it back to 0.
     */
    private int day;
    private String deductiblesName;
    private String deductiblesBrief;
    private String titleTag;
    //自定义自驾租车套餐名字
    private String titleCustomize;
    //是否默认勾选车损豁免保险
    private boolean isCheckedInsurance = true;
    //是否默认勾选随心停服务
    private boolean isCheckedSPInsurance = true;
    //是否已经设置默认值
    private boolean hasSetDefault = false;
    private String deductiblesUrl;

    //随心停服务是否强制购买服务
    private String insuranceSwitch;
    /**
     * hasSPInsurance needs this above 0 and a non-empty insuranceName.
     */
    private int insuranceId;
    private String insuranceName;
    private String insuranceBrief;
    private String insuranceTips;
    private String insuranceUrl;
    /**
     * Read by needPrepaid(), which is true only for "1" and puts the null check before equals.
     */
    private String needPrepaid;


    /**
     * The default the first isCheckedSPInsurance call uses for any switch value other than "3":
     * true only for "2", false for empty, null or any other value.
     */
    private boolean getDefaultSPChecked(){
        return StringUtils.isNotEmpty(insuranceSwitch) && insuranceSwitch.equals("2");
    }

    /**
     * Resets the fields that setFreelyData copies, except sort. It leaves type, timeMny,
     * mileageMny, their texts, titleCustomize, isSelected and the checked flags alone. packageId
     * becomes 0, so afterwards this package equals any other package with id 0.
     */
    public void clearFreelyData(){
        day = 0;
        deductiblesBrief = "";
        deductiblesId = 0;
        deductiblesName = "";
        deductiblesTips = "";
        describe = "";
        packageId = 0;
        switchDeductiblesCoerce = "0";
        title = "";
        titleTag = "";
        mny = "";
        mnyText = "";
        deductiblesUrl = "";

        // hasSetDefault is not reset, so an isCheckedSPInsurance value worked out earlier survives
        // the clear.
        insuranceSwitch = "";
        insuranceId = 0;
        insuranceName = "";
        insuranceBrief = "";
        insuranceTips = "";
        insuranceUrl = "";
        needPrepaid = "";
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Null is never equal.
        if(obj == null) {
            return false;
        }

        // Any two PricePackage objects with the same packageId are equal, even if every other
        // field differs.
        if(obj instanceof PricePackage) {
            return ((PricePackage) obj).getPackageId() == packageId;
        }
        // Any other type reaches Object.equals, which compares identity and is therefore false
        // here.
        return super.equals(obj);
    }

    public int getDay() {
        return day;
    }

    public String getDeductiblesBrief() {
        return deductiblesBrief;
    }

    public int getDeductiblesId() {
        return deductiblesId;
    }

    public String getDeductiblesName() {
        return deductiblesName;
    }

    public String getDeductiblesTips() {
        return deductiblesTips;
    }

    public String getDeductiblesUrl() {
        return deductiblesUrl;
    }

    public String getDescribe() {
        return describe;
    }

    public String getInsuranceBrief() {
        return insuranceBrief;
    }

    public int getInsuranceId() {
        return insuranceId;
    }

    public String getInsuranceName() {
        return insuranceName;
    }

    public String getInsuranceSwitch() {
        return insuranceSwitch;
    }

    public String getInsuranceTips() {
        return insuranceTips;
    }

    public String getInsuranceUrl() {
        return insuranceUrl;
    }

    public String getMileageMny() {
        return mileageMny;
    }

    public String getMileageMnyText() {
        return mileageMnyText;
    }

    public String getMny() {
        return mny;
    }

    public String getMnyText() {
        return mnyText;
    }

    public String getNeedPrepaid() {
        return needPrepaid;
    }

    public int getPackageId() {
        return packageId;
    }

    public int getSort() {
        return sort;
    }

    public String getSwitchDeductiblesCoerce() {
        return switchDeductiblesCoerce;
    }

    public String getTimeMny() {
        return timeMny;
    }

    public String getTimeMnyText() {
        return timeMnyText;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleCustomize() {
        return titleCustomize;
    }

    public String getTitleTag() {
        return titleTag;
    }

    public String getType() {
        return type;
    }

    /**
     * All three parts are needed. Example: deductiblesId 5 and a non-empty name with an empty
     * brief gives false.
     */
    public boolean hasInsurance(){
        return deductiblesId > 0
                && !StringUtils.isEmptyString(deductiblesName)
                && !StringUtils.isEmptyString(deductiblesBrief);
    }

    /**
     * True only after day has been set above 0, for example by setFreelyData copying a package
     * whose day is 3.
     */
    public boolean hasPullFreelyData(){
        return day > 0;
    }

    /**
     * Unlike hasInsurance, this needs only the id and name; the brief is not checked.
     */
    public boolean hasSPInsurance(){
        return insuranceId > 0
                && !StringUtils.isEmptyString(insuranceName);
    }

    public boolean hasTitleTag(){
        return !StringUtils.isEmptyString(titleTag);
    }

    @Override
    public int hashCode() {
        // Uses the same single field as equals, which keeps the two consistent.
        return packageId;
    }

    public boolean isCheckedInsurance() {
        return isCheckedInsurance;
    }

    /**
     * This getter changes state. When insuranceSwitch is "3", it returns true on every call and
     * overrides any value from setCheckedSPInsurance. Otherwise the first call replaces the
     * initial true with getDefaultSPChecked(): true for "2", false for "1" or empty. Later calls
     * return the stored value, including values set by the setter.
     */
    public boolean isCheckedSPInsurance() {
        if(StringUtils.isNotEmpty(insuranceSwitch) && insuranceSwitch.equals("3")){
            this.hasSetDefault = true;
            this.isCheckedSPInsurance = true;
            return isCheckedSPInsurance;
        } else {
            if(!hasSetDefault){
                this.isCheckedSPInsurance = getDefaultSPChecked();
                this.hasSetDefault = true;
            }
        }

        return isCheckedSPInsurance;
    }

    /**
     * isEmptyString runs first, then the value must equal "1".
     */
    public boolean isForce(){
        return !StringUtils.isEmptyString(switchDeductiblesCoerce) && "1".equals(switchDeductiblesCoerce);
    }

    /**
     * Because setFreelyData does not copy type, a package that passes this check still passes it
     * after the copy.
     */
    public boolean isFreelyRent(){
        return !StringUtils.isEmptyString(type) && "C".equalsIgnoreCase(type);
    }

    /**
     * Uses the same test as the forced branch of isCheckedSPInsurance, so when this is true that
     * getter always returns true.
     */
    public boolean isSPForce() {
        return !StringUtils.isEmptyString(insuranceSwitch) && "3".equals(insuranceSwitch);
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Either test is enough. Example: timeMny "10", mileageMny "2" and type "C" gives true, so a
     * package can report both isTimeRent and isFreelyRent.
     */
    public boolean isTimeRent(){
        return (!StringUtils.isEmptyString(timeMny) && !StringUtils.isEmptyString(mileageMny))
                || (!StringUtils.isEmptyString(type) && "A".equalsIgnoreCase(type));
    }

    public boolean needPrepaid(){
        return needPrepaid != null && needPrepaid.equals("1");
    }

    public void setCheckedInsurance(boolean checkedInsurance) {
        isCheckedInsurance = checkedInsurance;
    }

    /**
     * If this runs before the first isCheckedSPInsurance call, that call overwrites the value with
     * the default. While insuranceSwitch is "3", the value is ignored.
     */
    public void setCheckedSPInsurance(boolean checkedSPInsurance) {
        isCheckedSPInsurance = checkedSPInsurance;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setDeductiblesBrief(String deductiblesBrief) {
        this.deductiblesBrief = deductiblesBrief;
    }

    public void setDeductiblesId(int deductiblesId) {
        this.deductiblesId = deductiblesId;
    }

    public void setDeductiblesName(String deductiblesName) {
        this.deductiblesName = deductiblesName;
    }

    public void setDeductiblesTips(String deductiblesTips) {
        this.deductiblesTips = deductiblesTips;
    }

    public void setDeductiblesUrl(String deductiblesUrl) {
        this.deductiblesUrl = deductiblesUrl;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    /**
     * Does nothing when this package is not freely-rent or the source is null. It copies
     * packageId, so afterwards this object equals the source. It does not copy type, timeMny,
     * mileageMny, titleCustomize or any checked or selected flag.
     */
    public void setFreelyData(PricePackage pricePackage){
        if(!isFreelyRent() || pricePackage == null)
            return;

        this.day = pricePackage.getDay();
        this.deductiblesBrief = pricePackage.getDeductiblesBrief();
        this.deductiblesId = pricePackage.getDeductiblesId();
        this.deductiblesName = pricePackage.getDeductiblesName();
        this.deductiblesTips = pricePackage.getDeductiblesTips();
        this.describe = pricePackage.getDescribe();
        this.packageId = pricePackage.getPackageId();
        this.switchDeductiblesCoerce = pricePackage.getSwitchDeductiblesCoerce();
        this.title = pricePackage.getTitle();
        this.titleTag = pricePackage.getTitleTag();
        this.mny = pricePackage.getMny();
        this.mnyText = pricePackage.getMnyText();
        this.sort = pricePackage.getSort();
        this.deductiblesUrl = pricePackage.getDeductiblesUrl();

        // hasSetDefault is not reset here either, so a new insuranceSwitch only changes the
        // checked state when it is "3" or when no default has been worked out yet.
        this.insuranceSwitch = pricePackage.getInsuranceSwitch();
        this.insuranceId = pricePackage.getInsuranceId();
        this.insuranceName = pricePackage.getInsuranceName();
        this.insuranceBrief = pricePackage.getInsuranceBrief();
        this.insuranceTips = pricePackage.getInsuranceTips();
        this.insuranceUrl = pricePackage.getInsuranceUrl();
        this.needPrepaid = pricePackage.getNeedPrepaid();
    }

    public void setInsuranceBrief(String insuranceBrief) {
        this.insuranceBrief = insuranceBrief;
    }

    public void setInsuranceId(int insuranceId) {
        this.insuranceId = insuranceId;
    }

    public void setInsuranceName(String insuranceName) {
        this.insuranceName = insuranceName;
    }

    public void setInsuranceSwitch(String insuranceSwitch) {
        this.insuranceSwitch = insuranceSwitch;
    }

    public void setInsuranceTips(String insuranceTips) {
        this.insuranceTips = insuranceTips;
    }

    public void setInsuranceUrl(String insuranceUrl) {
        this.insuranceUrl = insuranceUrl;
    }

    public void setMileageMny(String mileageMny) {
        this.mileageMny = mileageMny;
    }

    public void setMileageMnyText(String mileageMnyText) {
        this.mileageMnyText = mileageMnyText;
    }

    public void setMny(String mny) {
        this.mny = mny;
    }

    public void setMnyText(String mnyText) {
        this.mnyText = mnyText;
    }

    public void setNeedPrepaid(String needPrepaid) {
        this.needPrepaid = needPrepaid;
    }

    public void setPackageId(int packageId) {
        this.packageId = packageId;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setSwitchDeductiblesCoerce(String switchDeductiblesCoerce) {
        this.switchDeductiblesCoerce = switchDeductiblesCoerce;
    }

    public void setTimeMny(String timeMny) {
        this.timeMny = timeMny;
    }

    public void setTimeMnyText(String timeMnyText) {
        this.timeMnyText = timeMnyText;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleCustomize(String titleCustomize) {
        this.titleCustomize = titleCustomize;
    }

    public void setTitleTag(String titleTag) {
        this.titleTag = titleTag;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Reads the fields directly and does not call isCheckedSPInsurance, so before that first call
     * it shows the initial true.
     */
    @Override
    public String toString() {
        return "PricePackage{" +
                "title='" + title + '\'' +
                ", titleTag='" + titleTag + '\'' +
                ", type='" + type + '\'' +
                ", packageId=" + packageId +
                ", timeMny='" + timeMny + '\'' +
                ", timeMnyText='" + timeMnyText + '\'' +
                ", mileageMny='" + mileageMny + '\'' +
                ", mileageMnyText='" + mileageMnyText + '\'' +
                ", mny='" + mny + '\'' +
                ", mnyText='" + mnyText + '\'' +
                ", describe='" + describe + '\'' +
                ", sort=" + sort +
                ", isSelected=" + isSelected +
                ", switchDeductiblesCoerce='" + switchDeductiblesCoerce + '\'' +
                ", deductiblesId=" + deductiblesId +
                ", deductiblesName='" + deductiblesName + '\'' +
                ", deductiblesBrief='" + deductiblesBrief + '\'' +
                ", deductiblesTips='" + deductiblesTips + '\'' +
                ", day=" + day +
                ", titleCustomize='" + titleCustomize + '\'' +
                ", isCheckedInsurance=" + isCheckedInsurance +
                ", isCheckedSPInsurance=" + isCheckedSPInsurance +
                ", hasSetDefault=" + hasSetDefault +
                ", deductiblesUrl='" + deductiblesUrl + '\'' +
                ", insuranceSwitch='" + insuranceSwitch + '\'' +
                ", insuranceId=" + insuranceId +
                ", insuranceName='" + insuranceName + '\'' +
                ", insuranceBrief='" + insuranceBrief + '\'' +
                ", insuranceTips='" + insuranceTips + '\'' +
                ", insuranceUrl='" + insuranceUrl + '\'' +
                ", needPrepaid='" + needPrepaid + '\'' +
                '}';
    }

    /**
     * Inverts isSelected in place; calling it twice restores the original value.
     */
    public void toggle(){
        this.isSelected = !this.isSelected;
    }
}
