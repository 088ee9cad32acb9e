package com.velnovan.nf.datautil.bluebox;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;

/**
 * The phone's Bluetooth adapter: present, on, switch on.
 */
public final class BluetoothManager {

    private BluetoothManager() {
    }

    public static boolean isBluetoothSupported() {
        return BluetoothAdapter.getDefaultAdapter() != null;
    }

    public static boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /**
     * Asks the adapter to switch on. True when it is on or switching on; false when there is no
     * adapter, the system refuses (newer Android lets only the user do it), or permission is
     * missing.
     */
    @SuppressLint("MissingPermission")
    public static boolean turnOnBluetooth() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) return false;
        if (adapter.isEnabled()) return true;
        try {
            return adapter.enable();
        } catch (SecurityException e) {
            return false;
        }
    }
}
