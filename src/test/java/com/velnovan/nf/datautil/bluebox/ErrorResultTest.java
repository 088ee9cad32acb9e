/*
 * Checks ErrorResult: a new one succeeds with an empty message, and each failing check or a
 * timeout makes it fail and adds its own text to the message.
 */
package com.velnovan.nf.datautil.bluebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ErrorResultTest {

    @Test
    public void failingChecksAreJoinedInFixedOrderAndTimeoutCountsWhenSet() {
        ErrorResult result = new ErrorResult();
        assertTrue(result.isSuccess());
        assertEquals("", result.getErrorMsg());

        result.setTimeOut(true);
        result.setDoorClosed(false);
        assertFalse(result.isSuccess());
        // The door text comes before the timeout text even though the timeout was set first, so
        // the order follows the checks, not the call order.
        assertEquals("车门未关闭、指令执行超时", result.getErrorMsg());

        ErrorResult gear = new ErrorResult();
        // A failing gear check alone also fails the result.
        gear.setGearN(false);
        assertFalse(gear.isSuccess());
        assertEquals("档位不在N或P档", gear.getErrorMsg());
    }
}
