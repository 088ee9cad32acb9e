/*
 * Holds data-binding state for three optional extra costs (area, point and insurance). Each cost
 * has a flag for whether it can be chosen, a display string for its amount and a flag for whether
 * it is chosen. No code here links the three groups or keeps them consistent.
 */
package com.velnovan.nf.x.disbean;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

public class AddCostDis {

    public final ObservableBoolean canCheck2AreaCost = new ObservableBoolean();
    public final ObservableBoolean canCheckPointCost = new ObservableBoolean();
    public final ObservableBoolean canCheckInsurance = new ObservableBoolean();

    /**
     * Amounts are held as strings, so no arithmetic happens here and the caller supplies the
     * display text.
     */
    public final ObservableField<String>   areaCost = new ObservableField<>();
    public final ObservableField<String>  pointCost = new ObservableField<>();
    public final ObservableField<String>  insuranceCost = new ObservableField<>();

    public final ObservableBoolean isCheckedAreaCost = new ObservableBoolean();
    public final ObservableBoolean isCheckedPointCost = new ObservableBoolean();
    public final ObservableBoolean isCheckedInsuranceCost = new ObservableBoolean();
}
