package com.velnovan.nf.x.http.response.bean;

/**
 * A government or enterprise organisation found by its code; id 0 means none was found.
 */
public class R_Org {
    private int organizationId;
    private String organizationName;

    public int getOrganizationId() {
        return organizationId;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationId(int organizationId) {
        this.organizationId = organizationId;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }
}
