/*
 * Keeps one Handler per characteristic, grouped by service UUID in a two-level map; adding to an
 * existing service and characteristic pair replaces the earlier Handler.
 */
package com.lanvatec.locksdk.csr;

import android.os.Handler;

import java.util.HashMap;
import java.util.UUID;

public class CharacteristicHandlersContainer {
    private HashMap<UUID, HashMap<UUID, Handler>> mHandlers = new HashMap<>();

    public void addHandler(UUID service, UUID characteristic, Handler h) {
        HashMap<UUID, Handler> serviceHandlers = mHandlers.get(service);
        if (serviceHandlers == null) {
            // The inner map is created on the first handler for a service and is never removed,
            // even once emptied.
            serviceHandlers = new HashMap<>();
            mHandlers.put(service, serviceHandlers);
        }

        serviceHandlers.put(characteristic, h);
    }

    public Handler getHandler(UUID service, UUID characteristic) {
        HashMap<UUID, Handler> serviceHandlers = mHandlers.get(service);
        // Null for an unknown service or characteristic.
        return serviceHandlers == null ? null : serviceHandlers.get(characteristic);
    }

    public void removeHandler(UUID service, UUID characteristic) {
        HashMap<UUID, Handler> serviceHandlers = mHandlers.get(service);
        if (serviceHandlers != null) {
            serviceHandlers.remove(characteristic);
        }
    }
}
