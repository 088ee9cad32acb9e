/*
 * Checks DefaultConnectRule.isMatch. Address matching ignores case and does not need a device
 * name. Name matching needs an exact, case-sensitive name and fails for an unnamed device. An
 * unknown match mode never matches.
 */
package com.velnovan.nf.datautil.bluebox;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DefaultConnectRuleTest {
    private final DefaultConnectRule rule = new DefaultConnectRule();

    @Test
    public void nameRuleNeedsTheExactNameAddressRuleIgnoresCaseAndNames() {
        // Created by address only, so the device has no name.
        BluetoothDevice unnamed = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("AA:BB:CC:DD:EE:01");
        assertTrue(rule.isMatch(unnamed, DefaultConnectRule.MATCH_ADDRESS, "aa:bb:cc:dd:ee:01", null));
        // The same device fails the name rule because it has no name to compare.
        assertFalse(rule.isMatch(unnamed, DefaultConnectRule.MATCH_NAME, "BOX-1", null));

        BluetoothDevice named = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("AA:BB:CC:DD:EE:02");
        shadowOf(named).setName("BOX-2");
        assertTrue(rule.isMatch(named, DefaultConnectRule.MATCH_NAME, "BOX-2", null));
        assertFalse(rule.isMatch(named, DefaultConnectRule.MATCH_NAME, "box-2", null));
        // Mode 7 is neither the address mode nor the name mode, so it does not match.
        assertFalse(rule.isMatch(named, 7, "BOX-2", null));
    }
}
