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

    private static int detailRows(Activity a, int project_id, String table) {
        return new SQLController(a).readSingleProjectData(project_id, table).getCount();
    }

    @Test
    public void xlPermComputesSavesReopensSharesAndDeletes() {
        XLPermActivity a = open(XLPermActivity.class);
        ((Spinner) a.findViewById(R.id.spinner_product)).setSelection(0);
        type(a, R.id.et_total_sq_ft, "3208");
        tap(a, R.id.tv_materials_req);
        assertEquals("44", text(a, R.id.et_coating_est));
        assertEquals("8.8", text(a, R.id.et_gallons));

        save(a, "Wall");
        Activity reopened = reopen();
        assertTrue(reopened instanceof XLPermActivity);
        assertEquals("44", text(reopened, R.id.et_coating_est));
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
        assertEquals("9.72", text(a, R.id.et_total_req));
        assertEquals("1.09", text(a, R.id.et_required));

        save(a, "Windows");
        int id = projects().get(0).id;
        Activity reopened = reopen();
        assertTrue(reopened instanceof XLFlashWindowOpening);
        assertEquals("1.09", text(reopened, R.id.et_required));
        delete(reopened, true);
        assertTrue(projects().isEmpty());
        assertEquals(0, detailRows(a, id, "xl_flash_window"));
    }

    @Test
    public void sheathingSeamsComputesSavesReopensAndDeletes() {
        XLFlashSheathingSeams a = open(XLFlashSheathingSeams.class);
        type(a, R.id.et_footage_value, "100");
        tap(a, R.id.tv_materials_req);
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
        assertEquals(0, detailRows(a, id, "xl_flash_penetration"));
    }
}
