/*
 * Supplies the GATT service and notify UUIDs, and whether to also register a read characteristic.
 */
package com.velnovan.nf.datautil.bluebox;

import java.util.UUID;

public interface IConfig {
	UUID getUuidService();
	UUID getUuidNotify();
	UUID getUuidNotifyRead();
	boolean isRegisterReadGattCharacteristic();
}
