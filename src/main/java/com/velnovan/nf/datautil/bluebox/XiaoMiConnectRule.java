/*
 * Matches a device by name under rule 0 or by address under rule 1, comparing either one against
 * the name argument. The param argument is not used, and any other rule code gives false.
 */
package com.velnovan.nf.datautil.bluebox;

import android.bluetooth.BluetoothDevice;

public class XiaoMiConnectRule implements IConnectRule {
	@Override
	public boolean isMatch(BluetoothDevice device, int matchRule, String name,
			String param) {
		// Devices with no name are rejected, even when matching by address.
		if(null==device || null==device.getName()) return false;
		boolean matchResult = false;
		switch(matchRule){
		case 0: 
			if(device.getName().equals(name)) matchResult = true; break;
		case 1: 
			if(device.getAddress().equals(name)) matchResult = true; 
			break;
		}
		return (matchResult && null!=device.getAddress());
	}
}
