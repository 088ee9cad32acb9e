/*
 * Checks that ShadowLayout adds the shadow's room to each side on top of padding from attributes.
 * Without attributes it stays a plain frame that does not draw itself.
 */
package com.velnovan.nf.datautil.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.AttributeSet;

import androidx.test.core.app.ApplicationProvider;

import com.velnovan.nf.datautil.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShadowLayoutTest {

    @Test
    public void shadowRoomIsAddedToEachSideAndNoAttributesMeansAPlainFrame() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.hl_shadowLimit, "4px")
                .addAttribute(R.attr.hl_shadowOffsetY, "-2px")
                .addAttribute(android.R.attr.paddingLeft, "1px")
                .build();
        ShadowLayout card = new ShadowLayout(ApplicationProvider.getApplicationContext(), attrs);
        // Left is the 1px padding plus the 4px limit. Right gets only the limit, as no X offset is
        // set.
        assertEquals(5, card.getPaddingLeft());
        assertEquals(4, card.getPaddingRight());
        // Top and bottom each get the limit plus the offset's size, 4 + 2 = 6, even though the
        // offset is negative.
        assertEquals(6, card.getPaddingTop());
        assertEquals(6, card.getPaddingBottom());

        ShadowLayout plain = new ShadowLayout(ApplicationProvider.getApplicationContext());
        assertEquals(0, plain.getPaddingTop());
        // With no shadow attributes the view skips its own drawing.
        assertTrue(plain.willNotDraw());
    }
}
