/*
 * Hands out one BLE controller at a time for the box: getInstance destroys the previous one, picks
 * how reply bytes become strings, and starts the connection at once. Inside GattController,
 * control runs scan (with a timeout), then connectGatt on the first matching device, service
 * discovery, enabling notifications, and finally onConnectSuccess. Commands are cut into parts
 * queued in a deque, and each onCharacteristicWrite releases the next part. GATT callbacks update
 * shared state under the controller's lock, and every listener call is posted to the main looper
 * and dropped once the controller is destroyed.
 */
package com.velnovan.nf.datautil.bluebox;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Locale;
import java.util.UUID;

/**
 * Builds the controller for a car's box. Only one link is kept: asking for a new controller
 * closes the previous one.
 */
public final class BlueBoxControllerProvider {
    /**
     * How long the scan looks for the box before giving up.
     */
    static final long SCAN_TIMEOUT_MS = 10_000;

    /**
     * The controller handed out last; it is only read and replaced under the class lock of
     * getInstance.
     */
    private static IBlueBoxController current;

    private BlueBoxControllerProvider() {
    }

    /**
     * Starts scanning for the box at once and connects to the first device the rule accepts.
     *
     * @param blueBoxName the box's advertised name, or its MAC address (then matched by address)
     * @param boxType     BleUtils.TYPE_BJ: replies are text; BleUtils.TYPE_WL: replies are
     *                    upper-case hex of the raw bytes
     */
    public static synchronized IBlueBoxController getInstance(String blueBoxName, int boxType,
                                                              IConnectRule connectRule, IConfig config,
                                                              Context context,
                                                              IBlueBoxController.BlueBoxStateListener<String> listener) {
        // Destroying first drops the old scan, GATT link and pending main-thread posts, so at most
        // one link exists.
        if (current != null) {
            current.onDestory();
        }
        // Example: the reply bytes {0x4F, 0x4B} give "4F4B" for a WL box and "OK" for any other
        // type.
        IBoxResultHandler<String> resultHandler = boxType == BleUtils.TYPE_WL
                ? BlueBoxControllerProvider::toHex
                : bytes -> new String(bytes, StandardCharsets.UTF_8);
        // The application context is stored, so the long-lived link does not keep the caller's
        // activity.
        GattController controller = new GattController(blueBoxName, connectRule, config,
                context.getApplicationContext(), listener, resultHandler);
        current = controller;
        // Returns before the link is up; the outcome reaches the listener later.
        controller.connect();
        return controller;
    }

    /**
     * %02X on a negative byte prints its unsigned value, so {0x01, (byte) 0xAB} gives "01AB"; an
     * empty array gives "".
     */
    static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format(Locale.US, "%02X", b));
        }
        return sb.toString();
    }

    /**
     * Scan, connect, enable notifications, then write commands in 20-byte parts (the smallest
     * BLE packet), one part after the other has been acknowledged.
     */
    @SuppressLint("MissingPermission")
    private static final class GattController extends BluetoothGattCallback implements IBlueBoxController {
        /**
         * Example: a 45-byte command becomes three parts of 20, 20 and 5 bytes.
         */
        private static final int PART_SIZE = 20;
        private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

        private final String boxName;
        private final IConnectRule connectRule;
        private final IConfig config;
        private final Context context;
        private final BlueBoxStateListener<String> listener;
        private final IBoxResultHandler<String> resultHandler;
        private final Handler main = new Handler(Looper.getMainLooper());
        /**
         * Parts still to write, shared between callers of writeCmd and the write callback; guarded
         * by this.
         */
        private final ArrayDeque<byte[]> parts = new ArrayDeque<>();

        private BluetoothLeScanner scanner;
        private BluetoothGatt gatt;
        private BluetoothGattCharacteristic writeCharacteristic;
        /**
         * Volatile because GATT callbacks set it while isConnected and writeCmd read it on
         * callers' threads.
         */
        private volatile boolean connected;
        /**
         * Checked inside each posted runnable, so callbacks that arrive after onDestory reach no
         * listener.
         */
        private boolean destroyed;
        /**
         * True while one part awaits onCharacteristicWrite; only one write is ever in flight.
         */
        private boolean writing;

        private final ScanCallback scanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                BluetoothDevice device = result.getDevice();
                // checkBluetoothAddress needs upper case, so "00:11:22:aa:bb:cc" becomes an
                // address match; any other text is matched as a name.
                int rule = BluetoothAdapter.checkBluetoothAddress(boxName.toUpperCase(Locale.US))
                        ? DefaultConnectRule.MATCH_ADDRESS : DefaultConnectRule.MATCH_NAME;
                // Results can keep arriving before stopScan takes effect; the gatt check lets only
                // the first match connect.
                if (gatt == null && connectRule.isMatch(device, rule, boxName, null)) {
                    stopScan();
                    gatt = device.connectGatt(context, false, GattController.this);
                }
            }

            @Override
            public void onScanFailed(int errorCode) {
                fail();
            }
        };

        /**
         * Runs on the main looper after SCAN_TIMEOUT_MS and does nothing once a device has
         * matched.
         */
        private final Runnable scanTimeout = () -> {
            if (gatt == null) {
                stopScan();
                fail();
            }
        };

        GattController(String boxName, IConnectRule connectRule, IConfig config, Context context,
                       BlueBoxStateListener<String> listener, IBoxResultHandler<String> resultHandler) {
            // A null name becomes "", so toUpperCase in the scan callback cannot throw.
            this.boxName = boxName == null ? "" : boxName;
            this.connectRule = connectRule;
            this.config = config;
            this.context = context;
            this.listener = listener;
            this.resultHandler = resultHandler;
        }

        void connect() {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            try {
                // No adapter, or one that is switched off, leaves no scanner and is reported as a
                // connect failure.
                scanner = adapter == null || !adapter.isEnabled() ? null : adapter.getBluetoothLeScanner();
                if (scanner == null) {
                    fail();
                    return;
                }
                scanner.startScan(scanCallback);
                main.postDelayed(scanTimeout, SCAN_TIMEOUT_MS);
            } catch (SecurityException e) {
                fail();
            }
        }

        private void stopScan() {
            // Cancelling the timeout here keeps it from failing a link that already matched.
            main.removeCallbacks(scanTimeout);
            try {
                if (scanner != null) scanner.stopScan(scanCallback);
            } catch (SecurityException | IllegalStateException ignored) {
                // The adapter was switched off meanwhile; the scan is gone anyway.
            }
            scanner = null;
        }

        private void fail() {
            closeGatt();
            main.post(() -> {
                if (!destroyed) listener.onConnectFailure();
            });
        }

        /**
         * Synchronized because it resets the part queue and the writing flag that writeNextPart
         * uses; afterwards writeCmd sees a closed link and queues nothing.
         */
        private synchronized void closeGatt() {
            connected = false;
            writeCharacteristic = null;
            parts.clear();
            writing = false;
            if (gatt != null) {
                gatt.close();
                gatt = null;
            }
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                g.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // Read before closeGatt clears it: a drop after linkUp reports onDisConnected,
                // while a drop during setup reports onConnectFailure.
                boolean wasConnected = connected;
                closeGatt();
                main.post(() -> {
                    if (destroyed) return;
                    if (wasConnected) listener.onDisConnected();
                    else listener.onConnectFailure();
                });
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            // Commands go to the characteristic named by getUuidNotify; replies come from
            // getUuidNotifyRead only when isRegisterReadGattCharacteristic is true, so with
            // DefaultConfig a single characteristic does both.
            BluetoothGattService service = g.getService(config.getUuidService());
            BluetoothGattCharacteristic write = service == null ? null : service.getCharacteristic(config.getUuidNotify());
            BluetoothGattCharacteristic notify = service == null ? null
                    : service.getCharacteristic(config.isRegisterReadGattCharacteristic()
                    ? config.getUuidNotifyRead() : config.getUuidNotify());
            if (status != BluetoothGatt.GATT_SUCCESS || write == null || notify == null) {
                fail();
                return;
            }
            writeCharacteristic = write;
            g.setCharacteristicNotification(notify, true);
            BluetoothGattDescriptor descriptor = notify.getDescriptor(CLIENT_CONFIG);
            // Without this descriptor there is nothing to write, so the link counts as up straight
            // away.
            if (descriptor == null) {
                linkUp();
                return;
            }
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            g.writeDescriptor(descriptor);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            // The link is reported up only after the descriptor write succeeds, once notifications
            // are switched on.
            if (status == BluetoothGatt.GATT_SUCCESS) linkUp();
            else fail();
        }

        private void linkUp() {
            // Set before posting, so a writeCmd made from onConnectSuccess is accepted.
            connected = true;
            main.post(() -> {
                if (!destroyed) listener.onConnectSuccess();
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            byte[] value = characteristic.getValue();
            if (value == null) return;
            // The copy gives the handler its own array instead of the characteristic's; conversion
            // happens on the callback thread, delivery on main.
            String result = resultHandler.getResult(value.clone());
            main.post(() -> {
                if (!destroyed) listener.onReadResult(result);
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            // The flag is cleared under the lock; writeNextPart then takes the lock itself to send
            // the next part.
            synchronized (this) {
                writing = false;
            }
            writeNextPart();
        }

        @Override
        public void writeCmd(String cmd) {
            if (cmd != null) writeCmd(cmd.getBytes(StandardCharsets.UTF_8));
        }

        @Override
        public void writeCmd(byte[] data) {
            // While not connected the command is dropped, not queued; an empty array adds no parts
            // and so never triggers onSendCmdEnd.
            if (data == null || !connected) return;
            synchronized (this) {
                for (int start = 0; start < data.length; start += PART_SIZE) {
                    parts.add(Arrays.copyOfRange(data, start, Math.min(data.length, start + PART_SIZE)));
                }
            }
            writeNextPart();
        }

        private void writeNextPart() {
            byte[] part;
            boolean last;
            synchronized (this) {
                // If a part is still in flight, the new parts wait for onCharacteristicWrite; two
                // commands queued back to back therefore produce one onSendCmdEnd once the queue
                // runs empty.
                if (writing || gatt == null || writeCharacteristic == null || parts.isEmpty()) return;
                part = parts.poll();
                last = parts.isEmpty();
                writing = true;
                writeCharacteristic.setValue(part);
                // setValue and the write stay under one lock, so another thread cannot change the
                // value between them.
                if (!gatt.writeCharacteristic(writeCharacteristic)) {
                    // Not queued by the stack: drop the rest of this command.
                    parts.clear();
                    writing = false;
                    last = true;
                }
            }
            // The listener is posted outside the lock, on the main looper.
            if (last) {
                main.post(() -> {
                    if (!destroyed) listener.onSendCmdEnd();
                });
            }
        }

        @Override
        public boolean isConnected() {
            return connected;
        }

        @Override
        public void disConnect() {
            stopScan();
            // A local copy, because closeGatt on a callback thread may set gatt to null; the
            // actual close and the listener call happen in onConnectionStateChange.
            BluetoothGatt g = gatt;
            if (g != null) {
                g.disconnect();
            }
        }

        @Override
        public void onDestory() {
            // Set first so runnables already posted see it; removeCallbacksAndMessages then drops
            // the ones still pending.
            destroyed = true;
            stopScan();
            closeGatt();
            main.removeCallbacksAndMessages(null);
        }
    }
}
