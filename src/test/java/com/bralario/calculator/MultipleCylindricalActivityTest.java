/*
 * Checks the two-joint cylindrical calculator: the result for fixed inputs, sharing, saving,
 * restoring and deleting, that the last diameter pick is the one saved, and that a decimal waste
 * value blocks saving.
 */
package com.bralario.calculator;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.bralario.calculator.Screens.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class MultipleCylindricalActivityTest {

    /**
     * Fills two 100 ft. joints with diameter picks (3, 0) and (2, 0), which the fields show as "3"
     * and "2", plus 10 waste.
     */
    private MultipleCylindricalActivity entered() {
        MultipleCylindricalActivity a = open(MultipleCylindricalActivity.class);
        pick(a, R.id.et_Diameter1, 3, 0);
        pick(a, R.id.et_Diameter2, 2, 0);
        type(a, R.id.et_linear1, "100");
        type(a, R.id.et_linear2, "100");
        type(a, R.id.et_cyl_est_waste1, "10");
        return a;
    }

    @Test
    public void computesSavesReopensSharesAndDeletes() {
        MultipleCylindricalActivity a = entered();
        tap(a, R.id.tv_results);
        // These inputs must give 4.86 gallons.
        assertEquals("4.86", text(a, R.id.tv_Gallons));
        assertTrue(shared(a, R.id.btn_mcj_submit_quot).contains("Gallons = 4.86"));

        save(a, "Columns");
        Activity reopened = reopen();
        assertTrue(reopened instanceof MultipleCylindricalActivity);
        assertEquals("2", text(reopened, R.id.et_Diameter2));
        assertEquals("4.86", text(reopened, R.id.tv_Gallons));
        String share = shared(reopened);
        // The share text shows the diameters as decimals, "3.0" and "2.0", while the fields show
        // "3" and "2".
        assertTrue(share, share.contains("Diameter (in.) = 3.0") && share.contains("Diameter (in.) = 2.0"));

        delete(reopened, true);
        assertTrue(projects().isEmpty());
    }

    @Test
    public void diameterRepickedAfterResultsIsSaved() {
        MultipleCylindricalActivity a = entered();
        // Results are computed with the (3, 8) pick, then the diameter goes back to (3, 0) before
        // saving. The reopened field must show the later "3".
        pick(a, R.id.et_Diameter1, 3, 8);
        tap(a, R.id.tv_results);
        pick(a, R.id.et_Diameter1, 3, 0);
        save(a, "Columns");
        assertEquals("3", text(reopen(), R.id.et_Diameter1));
    }

    @Test
    public void decimalWasteIsNotSaved() {
        MultipleCylindricalActivity a = entered();
        // With waste "10.5", the save button must not open the naming dialog.
        type(a, R.id.et_cyl_est_waste1, "10.5");
        tap(a, R.id.btn_save_project);
        assertFalse(dialogOpen());
    }
}
