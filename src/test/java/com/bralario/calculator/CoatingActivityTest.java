/*
 * Drives the coatings screen through entry, results, saving, reopening, sharing and deleting, and
 * checks that blank inputs give zero results.
 */
package com.bralario.calculator;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.bralario.calculator.Screens.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class CoatingActivityTest {

    @Test
    public void computesSavesReopensSharesAndDeletes() {
        CoatingActivity a = open(CoatingActivity.class);
        type(a, R.id.et_product, "50");
        type(a, R.id.et_required_dry, "4");
        type(a, R.id.et_total_sq_ft, "1000");
        type(a, R.id.et_coat_est, "10");
        tap(a, R.id.tv_materials_req);
        assertTrue(shown(a, R.id.ll_materials_req));
        // Expected results for 50% solids, 4 dry mils, 1000 sq. ft. and 10 waste.
        assertEquals("200.5", text(a, R.id.et_sq_ft_gallon));
        assertEquals("8", text(a, R.id.et_mils));
        assertEquals("5.49", text(a, R.id.et_gallons));

        save(a, "Roof");
        assertEquals("coating", projects().get(0).table_name);

        // The reopened screen must show the saved inputs, the recalculated results, the name with
        // " (Coatings)" added, and DELETE on the save button.
        Activity reopened = reopen();
        assertTrue(reopened instanceof CoatingActivity);
        assertEquals("Roof (Coatings)", text(reopened, R.id.textView_projectname));
        assertEquals("1000", text(reopened, R.id.et_total_sq_ft));
        assertEquals("5.49", text(reopened, R.id.et_gallons));
        assertEquals("DELETE", text(reopened, R.id.btn_save_project));
        // The share text is built only for a reopened project, so it is checked here and not on
        // the new one.
        String share = shared(reopened);
        assertTrue(share, share.contains("% Volume Solids = 50") && share.contains("Gallons = 5.49"));

        delete(reopened, true);
        // Confirming the delete must leave the project list empty.
        assertTrue(projects().isEmpty());
    }

    @Test
    public void blankFieldsAndZeroDryMilsGiveZero() {
        CoatingActivity a = open(CoatingActivity.class);
        type(a, R.id.et_product, "50");
        type(a, R.id.et_total_sq_ft, "1000");
        tap(a, R.id.tv_materials_req);
        assertEquals("0", text(a, R.id.et_sq_ft_gallon));
        assertEquals("0", text(a, R.id.et_mils));
        assertEquals("0", text(a, R.id.et_gallons));
    }
}
