/*
 * Holds the data-binding state of a return-check screen as final observable fields: reason and
 * remark text, branch names, and flags for loading, checking, charging, photo and park-seat
 * completion.
 */
package com.velnovan.nf.x.bridge.state;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

public class ReturnCheckVM extends ViewModel {
    public final ObservableField<String> reasonText = new ObservableField<>();
    public final ObservableField<String> remarkText = new ObservableField<>();
    public final ObservableBoolean isChecked = new ObservableBoolean();
    public final ObservableBoolean isLoading = new ObservableBoolean();
    /**
     * Not computed from the other flags here; it changes only when a caller sets it.
     */
    public final ObservableBoolean canSubmit = new ObservableBoolean();
    public final ObservableField<String> returnBranchName = new ObservableField<>();
    public final ObservableField<String> pickupBranchName = new ObservableField<>();
    public final ObservableBoolean chargingState = new ObservableBoolean();
    public final ObservableBoolean carPhotoDone = new ObservableBoolean();
    public final ObservableBoolean parkSeatDone = new ObservableBoolean();
}
