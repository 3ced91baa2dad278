/*
 * Drives the single rectangular calculator through one entered() setup, then covers three paths.
 * The first calculates, saves, reopens and deletes. The second refuses a decimal waste. The third
 * refuses a blank project name and checks that answering no to DELETE keeps the project.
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
public class SingleRectangularActivityTest {

    /**
     * Width picks 2 whole inches and sixteenths index 6, which the field shows as "2 3/8" (6/16
     * reduced). Depth picks 1 and index 4.
     */
    private SingleRectangularActivity entered() {
        SingleRectangularActivity a = open(SingleRectangularActivity.class);
        pick(a, R.id.et_width, 2, 6);
        pick(a, R.id.et_depth, 1, 4);
        type(a, R.id.et_linear, "100");
        type(a, R.id.et_est_waste, "10");
        return a;
    }

    @Test
    public void computesSavesReopensAndDeletes() {
        SingleRectangularActivity a = entered();
        assertEquals("2 3/8", text(a, R.id.et_width));
        // The quote control is tapped before tv_results, yet its text already carries the 16.97
        // gallons.
        assertTrue(shared(a, R.id.btn_submit_quot).contains("Gallons = 16.97"));
        tap(a, R.id.tv_results);
        assertEquals("16.97", text(a, R.id.tv_Gallons));

        save(a, "Lobby");
        assertEquals("Lobby", projects().get(0).project_name);
        // A saved project records which detail table holds its data. For this screen that table is
        // sj_rect.
        assertEquals("sj_rect", projects().get(0).table_name);

        Activity reopened = reopen();
        assertTrue(reopened instanceof SingleRectangularActivity);
        assertEquals("16.97", text(reopened, R.id.tv_Gallons));
        assertEquals("10", text(reopened, R.id.tv_sj_estwaste));
        // On a reopened project the save button reads DELETE, and delete() taps that same button
        // to remove the project.
        assertEquals("DELETE", text(reopened, R.id.btn_save_project));
        assertTrue(shared(reopened).contains("Linear Ft. = 100.0"));

        delete(reopened, true);
        assertTrue(projects().isEmpty());
        // Confirming the delete also finishes the reopened screen.
        assertTrue(reopened.isFinishing());
    }

    @Test
    public void decimalWasteIsRefusedAndNotSaved() {
        SingleRectangularActivity a = entered();
        type(a, R.id.et_est_waste, "10.5");
        tap(a, R.id.tv_results);
        // A decimal waste gives a toast and leaves the gallons empty. The data-entry panel stays
        // shown instead of the results, and save then opens no name dialog.
        assertEquals("Does not enter decimal value", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(a, R.id.tv_Gallons));
        assertTrue(shown(a, R.id.ll_enter_data));
        tap(a, R.id.btn_save_project);
        assertFalse(dialogOpen());
    }

    @Test
    public void blankProjectNameIsRefusedAndNoKeepsProject() {
        SingleRectangularActivity a = entered();
        // A name of only a space counts as blank. The name dialog stays showing, a toast asks for
        // a name, and no project row is written.
        assertTrue(save(a, " ").isShowing());
        assertEquals("Please enter your project name.", ShadowToast.getTextOfLatestToast());
        assertTrue(projects().isEmpty());

        // A fresh screen is opened and filled so that the second half starts from the same entered
        // data.
        a = entered();
        save(a, "Kept");
        Activity reopened = reopen();
        delete(reopened, false);
        assertEquals(1, projects().size());
        // Answering no leaves the saved row in place and does not finish the screen.
        assertFalse(reopened.isFinishing());
    }
}
