/*
 * Checks that UnPeekLiveData acts as a one-shot event. An observer added after a value was set
 * does not receive that value, but it does receive every value set afterwards, while getValue
 * still reports the latest value.
 */
package com.velnovan.nf.datautil.architecture.bridge;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UnPeekLiveDataTest {

    @Test
    public void lateObserversGetOnlyValuesSetAfterTheySubscribed() {
        UnPeekLiveData<String> event = new UnPeekLiveData<>();
        List<String> early = new ArrayList<>();
        event.observeForever(early::add);
        event.setValue("first");

        List<String> late = new ArrayList<>();
        // Plain LiveData would replay "first" to this observer; this one must not.
        event.observeForever(late::add);
        assertEquals(0, late.size());
        assertEquals("first", event.getValue());

        event.setValue("second");
        // The early observer sees both values in order, the late one only the second.
        assertEquals(List.of("first", "second"), early);
        assertEquals(List.of("second"), late);
    }
}
