/*
 * Drives the single cylindrical calculator through the Screens helpers. One test picks a 3-inch
 * diameter, enters 100 linear feet and 10 waste, and calculates. It then checks the quote, saves,
 * reopens from My Projects and deletes. The other test checks that a decimal waste keeps the name
 * dialog from opening.
 */
package com.bralario.calculator;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.bralario.calculator.Screens.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class SingleCylindricalActivityTest {

    @Test
    public void computesSavesReopensSharesAndDeletes() {
        SingleCylindricalActivity a = open(SingleCylindricalActivity.class);
        pick(a, R.id.et_Diameter, 3, 0);
        type(a, R.id.et_linear, "100");
        type(a, R.id.et_cyl_est_waste, "10");
        tap(a, R.id.tv_results);
        // The exact gallons are not fixed here. The result only has to be non-empty and non-zero,
        // and the same string is then looked for in the quote and on the reopened screen.
        String gallons = text(a, R.id.tv_Gallons);
        assertEquals("3", text(a, R.id.et_Diameter));
        assertFalse(gallons.isEmpty() || gallons.equals("0"));
        assertTrue(shared(a, R.id.btn_scj_submit_quot).contains("Gallons = " + gallons));

        save(a, "Pipes");
        Activity reopened = reopen();
        assertTrue(reopened instanceof SingleCylindricalActivity);
        assertEquals(gallons, text(reopened, R.id.tv_Gallons));
        // The field showed the diameter as 3 before saving, but the shared text of the reopened
        // project gives it as 3.0.
        assertTrue(shared(reopened).contains("Diameter (in.) = 3.0"));

        delete(reopened, true);
        assertTrue(projects().isEmpty());
    }

    @Test
    public void decimalWasteIsNotSaved() {
        SingleCylindricalActivity a = open(SingleCylindricalActivity.class);
        pick(a, R.id.et_Diameter, 3, 0);
        type(a, R.id.et_cyl_est_waste, "10.5");
        tap(a, R.id.btn_save_project);
        assertFalse(dialogOpen());
    }
}
