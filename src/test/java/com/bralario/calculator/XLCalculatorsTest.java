/*
 * Exercises the XL-Perm, XL-Flash window opening and XL-Flash sheathing seams screens. A shared
 * helper switches between the data and materials tabs to prove that edits are recalculated and
 * that a project is saved from its latest input. The other tests each calculate, save, reopen from
 * My Projects and delete. For the two XL-Flash screens they also check that deleting removes the
 * project's rows from its detail table.
 */
package com.bralario.calculator;

import android.app.Activity;
import android.widget.Spinner;

import com.bralario.calculator.sqlite.SQLController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.bralario.calculator.Screens.*;
import static org.junit.Assert.*;

/**
 * XL-Perm, XL-Flash window openings and XL-Flash sheathing seams.
 */
@RunWith(RobolectricTestRunner.class)
public class XLCalculatorsTest {

    /**
     * Counts the rows stored for one project in the given detail table, read through
     * readSingleProjectData.
     */
    private static int detailRows(Activity a, int project_id, String table) {
        return new SQLController(a).readSingleProjectData(project_id, table).getCount();
    }

    /**
     * Calculates, edits on the data tab and calculates again; saves after a last edit; then a
     * reopened project shows its materials on the first tap.
     */
    private void editsAreRecalculated(Activity a, int field, int result, int panel,
                                      String first, String firstResult, String second, String secondResult) {
        type(a, field, first);
        tap(a, R.id.tv_materials_req);
        tap(a, R.id.tv_enter_data);
        type(a, field, second);
        tap(a, R.id.tv_materials_req);
        assertTrue(shown(a, panel));
        assertEquals(secondResult, text(a, result));
        // The first value is typed back but not recalculated before saving. Because the reopened
        // project shows firstResult, the save works from the fields as they stand and not from the
        // result last shown.
        tap(a, R.id.tv_enter_data);
        type(a, field, first);
        save(a, "Edited");
        Activity reopened = reopen();
        assertEquals(firstResult, text(reopened, result));
        // On a reopened project, a single tap on materials is enough to show the result panel.
        tap(reopened, R.id.tv_materials_req);
        assertTrue(shown(reopened, panel));
    }

    @Test
    public void editsAreRecalculatedOnEachScreen() {
        // For XL-Perm, 1604 square feet gives a coating estimate of 22, and double that area,
        // 3208, gives 44.
        editsAreRecalculated(open(XLPermActivity.class), R.id.et_total_sq_ft, R.id.et_coating_est,
                R.id.ll_materials_req, "1604", "22", "3208", "44");
        XLFlashWindowOpening window = open(XLFlashWindowOpening.class);
        // Height and width are typed once, before the helper, because the helper edits only the
        // window count. One window gives 1.09 required and two give 2.18.
        type(window, R.id.et_height, "36");
        type(window, R.id.et_width, "34");
        editsAreRecalculated(window, R.id.et_window, R.id.et_required, R.id.ll_total_sq_req,
                "1", "1.09", "2", "2.18");
        // For seams, 100 linear feet gives 3.74 required and 200 gives 7.48, so the result scales
        // linearly in these cases.
        editsAreRecalculated(open(XLFlashSheathingSeams.class), R.id.et_footage_value, R.id.et_required,
                R.id.ll_total_sq_req, "100", "3.74", "200", "7.48");
    }

    @Test
    public void xlPermComputesSavesReopensSharesAndDeletes() {
        XLPermActivity a = open(XLPermActivity.class);
        ((Spinner) a.findViewById(R.id.spinner_product)).setSelection(0);
        type(a, R.id.et_total_sq_ft, "3208");
        tap(a, R.id.tv_materials_req);
        assertEquals("44", text(a, R.id.et_coating_est));
        // 3208 square feet with the first product gives a coating estimate of 44 and 8.8 gallons.
        assertEquals("8.8", text(a, R.id.et_gallons));

        save(a, "Wall");
        Activity reopened = reopen();
        assertTrue(reopened instanceof XLPermActivity);
        assertEquals("44", text(reopened, R.id.et_coating_est));
        // The shared text of the reopened project names Concrete Block as the substrate.
        assertTrue(shared(reopened).contains("Substrate = Concrete Block"));
        delete(reopened, true);
        assertTrue(projects().isEmpty());
    }

    @Test
    public void windowOpeningComputesSavesReopensAndDeletes() {
        XLFlashWindowOpening a = open(XLFlashWindowOpening.class);
        type(a, R.id.et_height, "36");
        type(a, R.id.et_width, "34");
        type(a, R.id.et_window, "1");
        tap(a, R.id.tv_materials_req);
        // A 36 by 34 opening with one window gives a total of 9.72 and a requirement of 1.09.
        assertEquals("9.72", text(a, R.id.et_total_req));
        assertEquals("1.09", text(a, R.id.et_required));

        save(a, "Windows");
        // The project id is read before deleting so that its detail rows can still be counted
        // afterwards.
        int id = projects().get(0).id;
        Activity reopened = reopen();
        assertTrue(reopened instanceof XLFlashWindowOpening);
        assertEquals("1.09", text(reopened, R.id.et_required));
        delete(reopened, true);
        assertTrue(projects().isEmpty());
        // Deleting the project also removes its rows from xl_flash_window.
        assertEquals(0, detailRows(a, id, "xl_flash_window"));
    }

    @Test
    public void sheathingSeamsComputesSavesReopensAndDeletes() {
        XLFlashSheathingSeams a = open(XLFlashSheathingSeams.class);
        type(a, R.id.et_footage_value, "100");
        tap(a, R.id.tv_materials_req);
        // 100 linear feet of seams gives a total of 33.33 and a requirement of 3.74.
        assertEquals("33.33", text(a, R.id.et_total_req));
        assertEquals("3.74", text(a, R.id.et_required));

        save(a, "Seams");
        int id = projects().get(0).id;
        Activity reopened = reopen();
        assertTrue(reopened instanceof XLFlashSheathingSeams);
        assertEquals("3.74", text(reopened, R.id.et_required));
        assertTrue(shared(reopened).contains("Total Linear Footage of seams= 100.0"));
        delete(reopened, true);
        assertTrue(projects().isEmpty());
        // This screen keeps its details in the xl_flash_penetration table, and deleting the
        // project empties that table for its id.
        assertEquals(0, detailRows(a, id, "xl_flash_penetration"));
    }
}
