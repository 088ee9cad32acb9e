/*
 * Describes rental pricing for one offer. It holds two lists of PricePackage, day-rent length and
 * minimum values, a limit text with its URL, tags, and a selected tag. getDefaultSelectIndex turns
 * the selected tag into a starting index of 0 or 1, so a screen can preselect an option without
 * parsing the tag itself.
 */
package com.velnovan.nf.x.http.response.bean;

import com.velnovan.nf.datautil.util.StringUtils;

import java.util.List;

public class R_Price
{
    private int dayRentLength;
    private int dayRentMin;
    private String      limitMnyDesc;
    private String      limitMnyUrl;
    private List<PricePackage> longRentFormat;
    private String      longRentalTag;
    private List<PricePackage> packagesFormat;
    private String      selectedTag;

    public int getDayRentLength()
    {
        return dayRentLength;
    }

    public int getDayRentMin()
    {
        return dayRentMin;
    }

    public int getDefaultSelectIndex()
    {
        // The result is 1 only when selectedTag equals "2" and StringUtils.isDigitsOnly also
        // accepts it. Any other tag, such as "1", "3" or "02", fails the equality test and gives
        // 0, so callers only ever get 0 or 1.
        return (!StringUtils.isDigitsOnly(selectedTag) || !"2".equals(selectedTag)) ? 0 : 1;
    }

    public String getLimitMnyDesc()
    {
        return limitMnyDesc;
    }

    public String getLimitMnyUrl()
    {
        return limitMnyUrl;
    }

    public List<PricePackage> getLongRentFormat()
    {
        return longRentFormat;
    }

    public String getLongRentalTag()
    {
        return longRentalTag;
    }

    public List<PricePackage> getPackagesFormat()
    {
        return packagesFormat;
    }

    public String getSelectedTag()
    {
        return selectedTag;
    }

    public void setDayRentLength(int dayRentLength)
    {
        this.dayRentLength = dayRentLength;
    }

    public void setDayRentMin(int dayRentMin)
    {
        this.dayRentMin = dayRentMin;
    }

    public void setLimitMnyDesc(String limitMnyDesc)
    {
        this.limitMnyDesc = limitMnyDesc;
    }

    public void setLimitMnyUrl(String limitMnyUrl)
    {
        this.limitMnyUrl = limitMnyUrl;
    }

    public void setLongRentFormat(List<PricePackage> longRentFormat)
    {
        this.longRentFormat = longRentFormat;
    }

    public void setLongRentalTag(String longRentalTag)
    {
        this.longRentalTag = longRentalTag;
    }

    public void setPackagesFormat(List<PricePackage> packagesFormat)
    {
        this.packagesFormat = packagesFormat;
    }

    public void setSelectedTag(String selectedTag)
    {
        this.selectedTag = selectedTag;
    }
}
