/*
 * Checks that XEditText reports text changes only to the listener set last and trims its text when
 * read. The recorder listener keeps each text handed to afterTextChanged, so the two lists show
 * which listener saw which change.
 */
package com.velnovan.nf.datautil.view;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.text.Editable;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class XEditTextTest {

    @Test
    public void trimmedTextAndTheCurrentListenerOnly() {
        XEditText edit = new XEditText(ApplicationProvider.getApplicationContext());
        List<String> first = new ArrayList<>();
        List<String> second = new ArrayList<>();
        edit.setOnXTextChangeListener(recorder(first));
        edit.setText("  粤B 123 ");
        // Only the ends are trimmed; the inner space stays.
        assertEquals("粤B 123", edit.getTextTrimmed());
        // Setting a second listener replaces the first rather than adding to it.
        edit.setOnXTextChangeListener(recorder(second));
        edit.setText("x");
        // The listener receives the untrimmed text. The first list holds only the change made
        // before it was replaced.
        assertEquals(List.of("  粤B 123 "), first);
        assertEquals(List.of("x"), second);
        edit.setText(null);
        // Setting null text reads back as an empty string.
        assertEquals("", edit.getTextTrimmed());
    }

    private static XEditText.OnXTextChangeListener recorder(List<String> seen) {
        return new XEditText.OnXTextChangeListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only afterTextChanged records anything; the other two callbacks are left empty.
                seen.add(s.toString());
            }
        };
    }
}
