/*
 * On each connectivity broadcast, checks the active network through ConnectivityManager and
 * publishes whether it is connected as a new NetState on the shared NetworkStateManager.netState.
 */
package com.velnovan.nf.datautil.architecture.data.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Turns connectivity broadcasts into NetState values on NetworkStateManager.netState.
 */
public class NetworkStateReceive extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing system service and no active network both count as disconnected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        boolean connected = info != null && info.isConnected();
        // A new NetState is set for every broadcast, even when connectivity did not change.
        NetworkStateManager.getInstance().netState.setValue(new NetState().setConnected(connected));
    }
}
