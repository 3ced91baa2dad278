/*
 * Checks the primer coverage result for one depth and length, its sharing, saving, restoring and
 * deleting, and that a decimal waste blocks saving.
 */
package com.bralario.calculator;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.bralario.calculator.Screens.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class PrimerCoverageActivityTest {

    @Test
    public void computesSavesReopensAndDeletes() {
        PrimerCoverageActivity a = open(PrimerCoverageActivity.class);
        pick(a, R.id.et_Depth, 2, 6);
        type(a, R.id.et_linear, "100");
        type(a, R.id.et_prim_est, "10");
        tap(a, R.id.tv_results);
        // Depth pick (2, 6), 100 ft. and 10 waste must give 0.44 gallons, 1.74 quarts and 3.48
        // pints.
        assertEquals("0.44", text(a, R.id.tv_Gallons));
        assertEquals("1.74", text(a, R.id.tv_Quarts));
        assertEquals("3.48", text(a, R.id.tv_Pints));
        assertTrue(shared(a, R.id.btn_pcj_submit_quot).contains("Gallons = 0.44"));

        save(a, "Primer");
        Activity reopened = reopen();
        assertTrue(reopened instanceof PrimerCoverageActivity);
        assertEquals("0.44", text(reopened, R.id.tv_Gallons));
        assertEquals("1.74", text(reopened, R.id.tv_Quarts));
        assertEquals("3.48", text(reopened, R.id.tv_Pints));
        assertEquals("10", text(reopened, R.id.tv_pc_est));
        // The reopened project's share text shows the length as a decimal, "100.0".
        assertTrue(shared(reopened).contains("Linear Ft. = 100.0"));

        delete(reopened, true);
        assertTrue(projects().isEmpty());
    }

    @Test
    public void decimalWasteIsNotSaved() {
        PrimerCoverageActivity a = open(PrimerCoverageActivity.class);
        pick(a, R.id.et_Depth, 2, 6);
        // No length is typed here; the decimal waste alone must keep the naming dialog from
        // opening.
        type(a, R.id.et_prim_est, "10.5");
        tap(a, R.id.btn_save_project);
        assertFalse(dialogOpen());
    }
}
