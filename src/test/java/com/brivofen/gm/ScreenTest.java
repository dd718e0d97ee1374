/*
 * Checks Screen at 360x640dp and xxhdpi (3x), where the display is 1080 pixels wide. The asserted
 * W and H values fix Screen's scaling at that size.
 */
package com.brivofen.gm;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ScreenTest {

    @Test
    public void sizesAreWholePercentsOfTheDisplay() {
        Screen screen = new Screen(RuntimeEnvironment.getApplication());
        assertEquals(1080, screen.WIDTH());
        assertEquals(500, screen.W(50));
        assertEquals(1900, screen.H(100));
    }
}
