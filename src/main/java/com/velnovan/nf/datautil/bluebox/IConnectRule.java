/*
 * Decides whether a Bluetooth device matches a rule code, a name and an extra parameter.
 */
package com.velnovan.nf.datautil.bluebox;

import android.bluetooth.BluetoothDevice;

public interface IConnectRule {
	public boolean isMatch(BluetoothDevice device,int matchRule,String name,String param);
}
