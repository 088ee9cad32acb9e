/*
 * A ViewModel of observables shared between screens. UnPeekLiveData fields carry a network-switch
 * tip, the car, point and service point chosen, and order, payment and selection flags.
 * Data-binding fields hold a version check result and whether a parking seat is needed. Every
 * field is final and created once with the ViewModel, and there is no logic.
 */
package com.velnovan.nf.x.bridge.event;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import com.velnovan.nf.datautil.architecture.bridge.UnPeekLiveData;
import com.velnovan.nf.x.http.response.bean.R_CarInfo;
import com.velnovan.nf.x.http.response.bean.R_PointInfo;
import com.velnovan.nf.x.http.response.bean.R_ServicePoint;

public class ShareVM extends ViewModel {
    public final UnPeekLiveData<Boolean> switchNetTip = new UnPeekLiveData<>();

    public final UnPeekLiveData<R_CarInfo> carInfo = new UnPeekLiveData<>();
    public final UnPeekLiveData<R_PointInfo> pointInfo = new UnPeekLiveData<>();
    public final UnPeekLiveData<R_ServicePoint> servicePoint = new UnPeekLiveData<>();

    public final UnPeekLiveData<Boolean> hasRunningOrder = new UnPeekLiveData<>();
    public final UnPeekLiveData<Boolean> paySuccess = new UnPeekLiveData<>();
    public final UnPeekLiveData<Boolean> orderNotSelect = new UnPeekLiveData<>();

    public final ObservableField<String> versionCheckResult = new ObservableField<>();

    public final ObservableBoolean needParkSeat = new ObservableBoolean();
}
