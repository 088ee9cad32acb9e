/*
 * Checks that BlueBoxControllerProvider reports a failed connect straight away when Bluetooth is
 * off: the listener gets only onConnectFailure, and writes are ignored. Also checks that its hex
 * helper writes replies as upper-case hex with no separators. The listener records each callback's
 * name, or the read data, in arrival order.
 */
package com.velnovan.nf.datautil.bluebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BlueBoxControllerProviderTest {

    @Test
    public void withBluetoothOffTheConnectFailsAtOnce() {
        // Robolectric's adapter honours disable, so the provider sees Bluetooth off before it
        // tries to connect.
        BluetoothAdapter.getDefaultAdapter().disable();
        List<String> events = new ArrayList<>();
        IBlueBoxController controller = BlueBoxControllerProvider.getInstance("BOX-1", BleUtils.TYPE_BJ,
                new DefaultConnectRule(), new DefaultConfig(), ApplicationProvider.getApplicationContext(),
                new IBlueBoxController.BlueBoxStateListener<String>() {
                    @Override
                    public void onConnectFailure() {
                        events.add("failure");
                    }

                    @Override
                    public void onConnectSuccess() {
                        events.add("success");
                    }

                    @Override
                    public void onDisConnected() {
                        events.add("disconnected");
                    }

                    @Override
                    public void onSendCmdEnd() {
                        events.add("sent");
                    }

                    @Override
                    public void onReadResult(String data) {
                        events.add(data);
                    }
                });
        // Written before any connection exists; the absence of a "sent" event shows the write was
        // dropped.
        controller.writeCmd("ignored while not connected");
        // Runs any callbacks posted to the main looper, so events queued there are recorded before
        // the check.
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one event: no success, no disconnect and no send end.
        assertEquals(List.of("failure"), events);
        assertFalse(controller.isConnected());
    }

    @Test
    public void wlRepliesAreUpperCaseHexWithoutSpaces() {
        // Each byte becomes two digits, so 0x0A keeps its leading zero.
        assertEquals("A9560AFF", BlueBoxControllerProvider.toHex(new byte[]{(byte) 0xA9, 0x56, 0x0A, (byte) 0xFF}));
    }
}
