/*
 * Taps every row of three menus and follows the activity each one starts, checking its class and
 * that it has a header. One menu instance serves all rows of a menu, so each tap must still work
 * after earlier rows have started their screens.
 */
package com.bralario.calculator;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.bralario.calculator.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main menu, the sealants menu and the XL-Flash menu: each row opens its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MenusTest {

    /**
     * rows must alternate a view id and the expected activity class, so its length is even; an odd
     * count fails at rows[i + 1].
     */
    private static void opens(Class<? extends Activity> menu, Object... rows) {
        Activity a = open(menu);
        for (int i = 0; i < rows.length; i += 2) {
            tap(a, (Integer) rows[i]);
            Activity screen = follow(a);
            assertEquals(rows[i + 1], screen.getClass());
            // Every opened screen must contain a header_tv view.
            assertNotNull(screen.findViewById(R.id.header_tv));
        }
    }

    @Test
    public void mainMenuRowsOpenTheirScreens() {
        opens(MainActivity.class,
                R.id.ll_Coatings, CoatingActivity.class,
                R.id.ll_Sealants, SealantsActivity.class,
                R.id.ll_XL_Perm, XLPermActivity.class,
                R.id.ll_XL_Flash, XLFlashActivity.class,
                R.id.ll_My_Projects, MyProjectActivity.class,
                R.id.ll_Whats_New, WhatsNewActivity.class);
    }

    @Test
    public void sealantsMenuRowsOpenTheirCalculators() {
        opens(SealantsActivity.class,
                R.id.ll_Single_Joint_R, SingleRectangularActivity.class,
                R.id.ll_Multiple_Joint_R, MultipleRectangularActivity.class,
                R.id.ll_Single_Joint_C, SingleCylindricalActivity.class,
                R.id.ll_Multiple_Joint_C, MultipleCylindricalActivity.class,
                R.id.ll_Primer_Coverage, PrimerCoverageActivity.class);
        // A fresh sealants menu is opened so its back arrow can be checked to finish it.
        SealantsActivity a = open(SealantsActivity.class);
        tap(a, R.id.header_back_iv);
        assertTrue(a.isFinishing());
    }

    @Test
    public void xlFlashMenuRowsOpenTheirCalculators() {
        opens(XLFlashActivity.class,
                R.id.ll_xlperm, XLFlashWindowOpening.class,
                R.id.ll_flash, XLFlashSheathingSeams.class);
    }
}
