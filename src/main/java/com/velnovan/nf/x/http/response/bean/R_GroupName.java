/*
 * Holds an enterprise name and id so they can be listed in a picker that takes IPickerViewData
 * items.
 */
package com.velnovan.nf.x.http.response.bean;

import com.contrarywind.interfaces.IPickerViewData;

public class R_GroupName implements IPickerViewData {
    private String enterpriseName;
    private int enterpriseId;

    public int getEnterpriseId() {
        return enterpriseId;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    @Override
    public String getPickerViewText() {
        return enterpriseName;
    }

    public void setEnterpriseId(int enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }
}
