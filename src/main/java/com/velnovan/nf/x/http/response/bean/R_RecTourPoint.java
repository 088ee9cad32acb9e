/*
 * Plain holder for a recommended point: a branch id, name, type and icon string, with no logic
 * beyond getters and setters.
 */
package com.velnovan.nf.x.http.response.bean;

public class R_RecTourPoint
{
    private String branchName;
    private String branchType;
    private String icon;
    /**
     * Defaults to 0 when the response omits the id.
     */
    private int branchId = 0;

    public int getBranchId()
    {
        return branchId;
    }

    public String getBranchName()
    {
        return branchName;
    }

    public String getBranchType()
    {
        return branchType;
    }

    public String getIcon()
    {
        return icon;
    }

    public void setBranchId(int branchId)
    {
        this.branchId = branchId;
    }

    public void setBranchName(String branchName)
    {
        this.branchName = branchName;
    }

    public void setBranchType(String branchType)
    {
        this.branchType = branchType;
    }

    public void setIcon(String icon)
    {
        this.icon = icon;
    }
}
