/*
 * Runs the five-joint rectangular calculator with equal joints. It checks that a nonzero result is
 * shared, saved and restored, that a refused value keeps the input panel open, and that a decimal
 * waste blocks saving.
 */
package com.bralario.calculator;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.bralario.calculator.Screens.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class MultipleRectangularActivityTest {

    /**
     * Width, depth and length field ids, one row for each of the five joints.
     */
    private static final int[][] JOINTS = {
            {R.id.et_width1, R.id.et_depth1, R.id.et_linear1},
            {R.id.et_width2, R.id.et_depth2, R.id.et_linear2},
            {R.id.et_width3, R.id.et_depth3, R.id.et_linear3},
            {R.id.et_width4, R.id.et_depth4, R.id.et_linear4},
            {R.id.et_width5, R.id.et_depth5, R.id.et_linear5}};

    private MultipleRectangularActivity entered() {
        MultipleRectangularActivity a = open(MultipleRectangularActivity.class);
        for (int[] joint : JOINTS) {
            // Each joint gets width pick (1, 0), depth pick (0, 8), which shows as "0 1/2", and a
            // length of 10.
            pick(a, joint[0], 1, 0);
            pick(a, joint[1], 0, 8);
            type(a, joint[2], "10");
        }
        type(a, R.id.et_est_waste1, "10");
        return a;
    }

    @Test
    public void computesSavesReopensAndDeletes() {
        MultipleRectangularActivity a = entered();
        tap(a, R.id.tv_results);
        String gallons = text(a, R.id.tv_Gallons);
        assertEquals("0 1/2", text(a, R.id.et_depth1));
        // Only a nonempty, nonzero gallon value is required here; the exact figure is compared
        // again after reopening.
        assertFalse(gallons.isEmpty() || gallons.equals("0"));
        assertTrue(shared(a, R.id.btn_mrj_submit_quot).contains("Gallons = " + gallons));

        save(a, "Joints");
        Activity reopened = reopen();
        assertTrue(reopened instanceof MultipleRectangularActivity);
        assertEquals(gallons, text(reopened, R.id.tv_Gallons));
        // The reopened screen shows the saved waste of 10 in its own field.
        assertEquals("10", text(reopened, R.id.tv_mj_est));

        delete(reopened, true);
        assertTrue(projects().isEmpty());
    }

    @Test
    public void refusedInputIsNotSaved() {
        MultipleRectangularActivity a = entered();
        // A lone "." cannot be parsed, so results must be refused with the toast and the input
        // panel kept.
        type(a, R.id.et_linear1, ".");
        tap(a, R.id.tv_results);
        assertEquals("Please enter valid value", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(a, R.id.ll_enter_data));

        type(a, R.id.et_linear1, "10");
        // After a valid length is restored, a decimal waste still keeps the naming dialog closed.
        type(a, R.id.et_est_waste1, "10.5");
        tap(a, R.id.btn_save_project);
        assertFalse(dialogOpen());
    }
}
