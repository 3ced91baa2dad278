/*
 * Checks that the project list opens the right calculator for every table name. Rows are inserted
 * directly through SQLController, and the list is opened again to read them. Each clicked row must
 * start its screen with the table name, project name and id as extras.
 */
package com.bralario.calculator;

import android.content.Intent;
import android.widget.ListView;

import com.bralario.calculator.sqlite.SQLController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.bralario.calculator.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyProjectActivityTest {

    @Test
    public void eachTableNameOpensItsScreenWithTheProject() {
        // Alternates table name and expected screen class: nine pairs, so nine rows.
        Object[] screens = {"coating", CoatingActivity.class, "mj_cyln", MultipleCylindricalActivity.class,
                "mj_rect", MultipleRectangularActivity.class, "prime_cov", PrimerCoverageActivity.class,
                "sj_cyln", SingleCylindricalActivity.class, "sj_rect", SingleRectangularActivity.class,
                "xl_perm", XLPermActivity.class, "xl_flash_window", XLFlashWindowOpening.class,
                "xl_flash_penetration", XLFlashSheathingSeams.class};
        MyProjectActivity list = open(MyProjectActivity.class);
        assertEquals(0, ((ListView) list.findViewById(R.id.listView_myproject)).getCount());
        SQLController controller = new SQLController(list);
        for (int i = 0; i < screens.length; i += 2) {
            // Names follow the even index, P0, P2 up to P16, and all rows share one fixed
            // timestamp.
            controller.insert_MYPROJECT("P" + i, (String) screens[i], "2026-12-12  10:00");
        }
        // Opened again because the first instance read the list while it was still empty.
        list = open(MyProjectActivity.class);
        ListView listView = list.findViewById(R.id.listView_myproject);
        assertEquals(screens.length / 2, listView.getCount());
        for (int i = 0; i < screens.length; i += 2) {
            int position = i / 2;
            // Pair i is clicked at row i / 2, so the test requires the list, like projects(), to
            // keep insertion order.
            listView.performItemClick(listView.getAdapter().getView(position, null, listView), position, position);
            Intent opened = shadowOf(list).getNextStartedActivity();
            assertEquals(((Class<?>) screens[i + 1]).getName(), opened.getComponent().getClassName());
            assertEquals(screens[i], opened.getStringExtra("table_name"));
            assertEquals("P" + i, opened.getStringExtra("proj_name"));
            assertEquals(projects().get(position).id, opened.getIntExtra("project_id", 0));
        }
    }
}
