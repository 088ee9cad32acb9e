/*
 * Stores a customer's profile as one xUtils database row keyed by customerId. Most members are
 * plain getters and setters. A few methods turn text status codes into yes-or-no answers.
 * certificationStatus together with isSubmitModifyDrivingInfo drives isNewUser, isReadyForUseCar
 * and isUploadInfoWaitCheck. teamAuthStatus drives canGroupAuth, and showNetCarTotalDiscount
 * drives needShowSaveMny. Six string fields start as the empty string; every other field starts as
 * null or zero.
 */
package com.velnovan.nf.x.http.response.bean;

import com.velnovan.nf.datautil.util.StringUtils;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * Each column name is given explicitly and equals its field name; renaming a field keeps its
 * column, but changing a name value points the field at a different column, and rows stored under
 * the old name no longer map to it.
 */
@Table(name = "R_UserInfo")
public class R_UserInfo {
    @Column(name = "customerSGMWOfficialGreenStatus")
    private String customerSGMWOfficialGreenStatus;
    @Column(name = "drivingLicenseEndDate")
    private String drivingLicenseEndDate;
    @Column(name = "organizationLink")
    private String organizationLink;
    @Column(name = "vipDisImg")
    private String vipDisImg;
    @Column(name = "vipUrl")
    private String vipUrl;
    @Column(name = "drivingLicenseLimit")
    private String drivingLicenseLimit;
    @Column(name = "drivingLicenseLimitTips")
    private String drivingLicenseLimitTips;
    @Column(name = "enterpriseName")
    private String enterpriseName;
    /**
     * A text flag that isReadyForUseCar and isUploadInfoWaitCheck read, comparing it with "0" and
     * "1".
     */
    @Column(name = "isSubmitModifyDrivingInfo")
    private String isSubmitModifyDrivingInfo;
    @Column(name = "netCarTotalDiscountMny")
    private int netCarTotalDiscountMny;
    @Column(name = "netCarTotalDiscountUrl")
    private String netCarTotalDiscountUrl;
    @Column(name = "nickName")
    private String nickName;
    @Column(name = "organizationCertificationStatus")
    private String organizationCertificationStatus;
    @Column(name = "organizationName")
    private String organizationName;
    @Column(name = "realName")
    private String realName;
    @Column(name = "session")
    private String session;
    /**
     * Read by needShowSaveMny, which looks only for the exact string "1".
     */
    @Column(name = "showNetCarTotalDiscount")
    private String showNetCarTotalDiscount;
    @Column(name = "switchSGMWOfficialGreen")
    private String switchSGMWOfficialGreen;
    @Column(name = "switchSGMWOfficialGreenBtn")
    private String switchSGMWOfficialGreenBtn;
    /**
     * Read by canGroupAuth: null, empty or "03" allow group authentication.
     */
    @Column(name = "teamAuthStatus")
    private String teamAuthStatus;
    @Column(name = "violationUrl")
    private String violationUrl;
    @Column(name = "vipDisName")
    private String vipDisName;
    @Column(name = "activeLink")
    private String activeLink;
    @Column(name = "activeMny")
    private int activeMny;
    @Column(name = "activeTimeStamp")
    private long activeTimeStamp;
    @Column(name = "activeTips1")
    private String activeTips1;
    @Column(name = "activeTips2")
    private String activeTips2;
    @Column(name = "activeTips3")
    private String activeTips3;
    @Column(name = "balance")
    private int balance;
    @Column(name = "cardNo")
    private String cardNo;
    @Column(name = "cardNum")
    private int cardNum;
    @Column(name = "couponNum")
    private int couponNum;
    /**
     * Primary key with autoGen false, so no id is generated on insert; the value set here or by
     * setCustomerId is the row key. Unlike the other fields, it is public.
     */
    @Column(name = "customerId",isId = true,autoGen = false)
    public int customerId;
    @Column(name = "deposit")
    private int deposit;
    @Column(name = "drivingLicenseType")
    private String drivingLicenseType;
    @Column(name = "enterpriseBalance")
    private int enterpriseBalance;
    @Column(name = "enterpriseId")
    private int enterpriseId;
    @Column(name = "fastBtnAD")
    private String fastBtnAD;
    /**
     * isPersonalizeRecommend and isSubmitCancellation are ints, while other flags such as
     * isSubmitModifyDrivingInfo and isUploadLog are strings.
     */
    @Column(name = "isPersonalizeRecommend")
    private int isPersonalizeRecommend;
    @Column(name = "isSubmitCancellation")
    private int isSubmitCancellation;
    @Column(name = "isUploadLog")
    private String isUploadLog;
    @Column(name = "organizatonId")
    private int organizatonId;
    @Column(name = "showOrganizationIcon")
    private String showOrganizationIcon;
    @Column(name = "talentAccount")
    private String talentAccount;
    @Column(name = "talentBalance")
    private int talentBalance;
    /**
     * The UNIQUE property is added to the column definition, so the table cannot hold two rows
     * with the same phone; the field starts as the empty string.
     */
    @Column(name = "phone", property = "UNIQUE")
    private String phone = ""; //用户电话号
    @Column(name = "sex")
    private String sex = "";//性别
    @Column(name = "headImg")
    private String headImg = "";//头像;
    /**
     * Starts as "" so the three status checks can call equals on it before any value is set; all
     * three need it to be non-null.
     */
    @Column(name = "certificationStatus")
    private String certificationStatus = "";// 用户认证状态
    @Column(name = "moneyStatus")
    private String moneyStatus = ""; //用户现金认证状态

    //是否是企服客户
    @Column(name = "isEnterprise")
    private String isEnterprise = "";

    /**
     * True when teamAuthStatus is null, empty or exactly "03"; any other code, such as "01", gives
     * false.
     */
    public boolean canGroupAuth(){
        return StringUtils.isEmptyString(teamAuthStatus) || "03".equals(teamAuthStatus);
    }
    public String getActiveLink() {
        return activeLink;
    }

    public int getActiveMny() {
        return activeMny;
    }

    public long getActiveTimeStamp() {
        return activeTimeStamp;
    }

    public String getActiveTips1() {
        return activeTips1;
    }

    public String getActiveTips2() {
        return activeTips2;
    }

    public String getActiveTips3() {
        return activeTips3;
    }

    public int getBalance() {
        return balance;
    }

    public String getCardNo() {
        return cardNo;
    }

    public int getCardNum() {
        return cardNum;
    }

    public String getCertificationStatus() {
        return certificationStatus;
    }

    public int getCouponNum() {
        return couponNum;
    }

    /**
     * The field is also public, so it can change without going through the setter.
     */
    public int getCustomerId() {
        return customerId;
    }

    public int getDeposit() {
        return deposit;
    }

    public String getDrivingLicenseEndDate() {
        return drivingLicenseEndDate;
    }

    public String getDrivingLicenseLimit() {
        return drivingLicenseLimit;
    }

    public String getDrivingLicenseLimitTips() {
        return drivingLicenseLimitTips;
    }

    public String getDrivingLicenseType() {
        return drivingLicenseType;
    }

    public int getEnterpriseBalance() {
        return enterpriseBalance;
    }

    public int getEnterpriseId() {
        return enterpriseId;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public String getFastBtnAD() {
        return fastBtnAD;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getIsEnterprise() {
        return isEnterprise;
    }

    public int getIsPersonalizeRecommend() {
        return isPersonalizeRecommend;
    }

    public int getIsSubmitCancellation() {
        return isSubmitCancellation;
    }

    public String getIsSubmitModifyDrivingInfo() {
        return isSubmitModifyDrivingInfo;
    }

    public String getIsUploadLog() {
        return isUploadLog;
    }

    public String getMoneyStatus() {
        return moneyStatus;
    }

    public int getNetCarTotalDiscountMny() {
        return netCarTotalDiscountMny;
    }

    public String getNetCarTotalDiscountUrl() {
        return netCarTotalDiscountUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOrganizationCertificationStatus() {
        return organizationCertificationStatus;
    }

    public String getOrganizationLink() {
        return organizationLink;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public int getOrganizatonId() {
        return organizatonId;
    }

    public String getPhone() {
        return phone;
    }

    public String getRealName() {
        return realName;
    }

    public String getSession() {
        return session;
    }

    public String getSex() {
        return sex;
    }

    public String getShowNetCarTotalDiscount() {
        return showNetCarTotalDiscount;
    }

    public String getShowOrganizationIcon() {
        return showOrganizationIcon;
    }

    public String getSwitchSGMWOfficialGreen() {
        return switchSGMWOfficialGreen;
    }

    public String getSwitchSGMWOfficialGreenBtn() {
        return switchSGMWOfficialGreenBtn;
    }

    public String getTalentAccount() {
        return talentAccount;
    }

    public int getTalentBalance() {
        return talentBalance;
    }

    public String getTeamAuthStatus() {
        return teamAuthStatus;
    }

    public String getViolationUrl() {
        return violationUrl;
    }

    public String getVipDisImg() {
        return vipDisImg;
    }

    public String getVipDisName() {
        return vipDisName;
    }

    public String getVipUrl() {
        return vipUrl;
    }

    /**
     * True for status "01" or "03" only; certificationStatus must be non-null.
     */
    public boolean isNewUser() {
        return certificationStatus.equals("01") || certificationStatus.equals("03");
    }

    public boolean isReadyForUseCar(){
        // Needs status "05" or "06" and a modify flag that is null, empty or "0". For example,
        // status "05" with flag "1" gives false here, while isUploadInfoWaitCheck gives true for
        // the same values.
        if((certificationStatus.equals("05")||certificationStatus.equals("06"))
                &&(StringUtils.isEmptyString(this.isSubmitModifyDrivingInfo)||"0".equals(isSubmitModifyDrivingInfo))){
            return true;
        }
        return false;
    }

    public boolean isUploadInfoWaitCheck() {
        // True for status "02" or "04", or whenever the modify flag is exactly "1", whatever the
        // status. So status "06" with flag "1" counts as waiting here and as not ready in
        // isReadyForUseCar.
        if(certificationStatus.equals("02") ||
                certificationStatus.equals("04") ||
                (!StringUtils.isEmptyString(isSubmitModifyDrivingInfo) &&
                        ("1").equals(isSubmitModifyDrivingInfo))
                ){
            return true;
        }
        return false;
    }
    public boolean needShowSaveMny(){
        // True only when showNetCarTotalDiscount is exactly "1"; null, empty or "0" give false.
        return StringUtils.isNotEmpty(showNetCarTotalDiscount) && showNetCarTotalDiscount.equals("1")?true:false;
    }

    public void setActiveLink(String activeLink) {
        this.activeLink = activeLink;
    }

    public void setActiveMny(int activeMny) {
        this.activeMny = activeMny;
    }

    public void setActiveTimeStamp(long activeTimeStamp) {
        this.activeTimeStamp = activeTimeStamp;
    }

    public void setActiveTips1(String activeTips1) {
        this.activeTips1 = activeTips1;
    }

    public void setActiveTips2(String activeTips2) {
        this.activeTips2 = activeTips2;
    }

    public void setActiveTips3(String activeTips3) {
        this.activeTips3 = activeTips3;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCardNum(int cardNum) {
        this.cardNum = cardNum;
    }

    /**
     * The value set here changes the result of all three status checks, and they need it to be
     * non-null.
     */
    public void setCertificationStatus(String certificationStatus) {
        this.certificationStatus = certificationStatus;
    }

    public void setCouponNum(int couponNum) {
        this.couponNum = couponNum;
    }

    /**
     * Changes the primary key the row is stored under.
     */
    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setDeposit(int deposit) {
        this.deposit = deposit;
    }

    public void setDrivingLicenseEndDate(String drivingLicenseEndDate) {
        this.drivingLicenseEndDate = drivingLicenseEndDate;
    }

    public void setDrivingLicenseLimit(String drivingLicenseLimit) {
        this.drivingLicenseLimit = drivingLicenseLimit;
    }

    public void setDrivingLicenseLimitTips(String drivingLicenseLimitTips) {
        this.drivingLicenseLimitTips = drivingLicenseLimitTips;
    }

    public void setDrivingLicenseType(String drivingLicenseType) {
        this.drivingLicenseType = drivingLicenseType;
    }

    public void setEnterpriseBalance(int enterpriseBalance) {
        this.enterpriseBalance = enterpriseBalance;
    }

    public void setEnterpriseId(int enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public void setFastBtnAD(String fastBtnAD) {
        this.fastBtnAD = fastBtnAD;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setIsEnterprise(String isEnterprise) {
        this.isEnterprise = isEnterprise;
    }

    public void setIsPersonalizeRecommend(int isPersonalizeRecommend) {
        this.isPersonalizeRecommend = isPersonalizeRecommend;
    }

    public void setIsSubmitCancellation(int isSubmitCancellation) {
        this.isSubmitCancellation = isSubmitCancellation;
    }

    /**
     * "1" makes isUploadInfoWaitCheck true; null, empty or "0" is one of the conditions
     * isReadyForUseCar needs.
     */
    public void setIsSubmitModifyDrivingInfo(String isSubmitModifyDrivingInfo) {
        this.isSubmitModifyDrivingInfo = isSubmitModifyDrivingInfo;
    }

    public void setIsUploadLog(String isUploadLog) {
        this.isUploadLog = isUploadLog;
    }

    public void setMoneyStatus(String moneyStatus) {
        this.moneyStatus = moneyStatus;
    }

    public void setNetCarTotalDiscountMny(int netCarTotalDiscountMny) {
        this.netCarTotalDiscountMny = netCarTotalDiscountMny;
    }

    public void setNetCarTotalDiscountUrl(String netCarTotalDiscountUrl) {
        this.netCarTotalDiscountUrl = netCarTotalDiscountUrl;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOrganizationCertificationStatus(String organizationCertificationStatus) {
        this.organizationCertificationStatus = organizationCertificationStatus;
    }

    public void setOrganizationLink(String organizationLink) {
        this.organizationLink = organizationLink;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public void setOrganizatonId(int organizatonId) {
        this.organizatonId = organizatonId;
    }

    /**
     * The phone must stay unique among stored rows because the column is marked UNIQUE.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * "1" makes needShowSaveMny return true; any other value makes it false.
     */
    public void setShowNetCarTotalDiscount(String showNetCarTotalDiscount) {
        this.showNetCarTotalDiscount = showNetCarTotalDiscount;
    }

    public void setShowOrganizationIcon(String showOrganizationIcon) {
        this.showOrganizationIcon = showOrganizationIcon;
    }

    public void setSwitchSGMWOfficialGreen(String switchSGMWOfficialGreen) {
        this.switchSGMWOfficialGreen = switchSGMWOfficialGreen;
    }

    public void setSwitchSGMWOfficialGreenBtn(String switchSGMWOfficialGreenBtn) {
        this.switchSGMWOfficialGreenBtn = switchSGMWOfficialGreenBtn;
    }

    public void setTalentAccount(String talentAccount) {
        this.talentAccount = talentAccount;
    }

    public void setTalentBalance(int talentBalance) {
        this.talentBalance = talentBalance;
    }

    /**
     * Changes the result of canGroupAuth.
     */
    public void setTeamAuthStatus(String teamAuthStatus) {
        this.teamAuthStatus = teamAuthStatus;
    }

    public void setViolationUrl(String violationUrl) {
        this.violationUrl = violationUrl;
    }

    public void setVipDisImg(String vipDisImg) {
        this.vipDisImg = vipDisImg;
    }

    public void setVipDisName(String vipDisName) {
        this.vipDisName = vipDisName;
    }

    public void setVipUrl(String vipUrl) {
        this.vipUrl = vipUrl;
    }

    public String getCustomerSGMWOfficialGreenStatus() {
        return customerSGMWOfficialGreenStatus;
    }

    /**
     * Stored in its own column; none of the check methods in this class read it.
     */
    public void setCustomerSGMWOfficialGreenStatus(String customerSGMWOfficialGreenStatus) {
        this.customerSGMWOfficialGreenStatus = customerSGMWOfficialGreenStatus;
    }
}
