package com.velnovan.nf.datautil.bluebox;

import java.util.UUID;

/**
 * The car box's serial-over-BLE service: one characteristic (FFE1 in service FFE0) takes the
 * commands and notifies the replies.
 */
public class DefaultConfig implements IConfig {
    private static final UUID SERVICE = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
    private static final UUID NOTIFY = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");

    @Override
    public UUID getUuidService() {
        return SERVICE;
    }

    @Override
    public UUID getUuidNotify() {
        return NOTIFY;
    }

    @Override
    public UUID getUuidNotifyRead() {
        return NOTIFY;
    }

    @Override
    public boolean isRegisterReadGattCharacteristic() {
        return false;
    }
}
