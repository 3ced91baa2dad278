/*
 * Checks the What's New list and the notification details it opens. Notifications are written
 * straight into the app's database with SQLController before the screen opens, and the screen
 * reads them back. The tests cover bold titles for unread rows, the header icon that switches rows
 * into delete mode, and marking a single row read when it is opened.
 */
package com.bralario.calculator;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bralario.calculator.sqlite.SQLController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.bralario.calculator.Screens.*;
import static org.junit.Assert.*;

/**
 * What's New and the notification details it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class WhatsNewActivityTest {

    /**
     * Works on the test application's database, the same one the activity reads, so rows inserted
     * here appear in the list.
     */
    private final SQLController controller = new SQLController(RuntimeEnvironment.getApplication());

    /**
     * Builds a fresh row view from the adapter each call. Each call therefore reflects the
     * adapter's current state, such as delete mode or a changed read flag.
     */
    private View row(Activity a, int position) {
        ListView list = a.findViewById(R.id.listview);
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * Column 0 is compared with the id and column 1 is returned as the read flag. The current row
     * is read before moving, so this relies on getNotification returning a cursor already on its
     * first row. It returns null when no row has that id.
     */
    private String isRead(String id) {
        Cursor c = controller.getNotification();
        do {
            if (c.getString(0).equals(id)) return c.getString(1);
        } while (c.moveToNext());
        return null;
    }

    @Test
    public void listsNotificationsAndDeletesInDeleteMode() {
        WhatsNewActivity empty = open(WhatsNewActivity.class);
        // With no notifications, the header delete icon is not shown.
        assertFalse(shown(empty, R.id.header_delete_iv));

        // The third argument is the read flag. The unread "No" row is drawn bold and the read
        // "Yes" row normal.
        controller.insert_NOTIFICATION("First", "one", "No");
        controller.insert_NOTIFICATION("Second", "two", "Yes");
        WhatsNewActivity a = open(WhatsNewActivity.class);
        assertEquals("What's New", text(a, R.id.header_tv));
        assertTrue(shown(a, R.id.header_delete_iv));
        assertEquals(2, ((ListView) a.findViewById(R.id.listview)).getCount());
        View first = row(a, 0);
        assertEquals("First", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(Typeface.BOLD, ((TextView) first.findViewById(R.id.tv_title)).getTypeface().getStyle());
        assertEquals(Typeface.NORMAL, ((TextView) row(a, 1).findViewById(R.id.tv_title)).getTypeface().getStyle());
        // Each row's delete control stays hidden until delete mode is switched on.
        assertNotEquals(View.VISIBLE, first.findViewById(R.id.ll_delete).getVisibility());

        tap(a, R.id.header_delete_iv);
        View deletable = row(a, 0);
        assertEquals(View.VISIBLE, deletable.findViewById(R.id.ll_delete).getVisibility());
        // Deleting a row refreshes the list at once. The remaining row keeps its delete control
        // visible, so delete mode survives the refresh.
        deletable.findViewById(R.id.ll_delete).performClick();
        ListView list = a.findViewById(R.id.listview);
        assertEquals(1, list.getCount());
        assertEquals("Second", ((TextView) row(a, 0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, row(a, 0).findViewById(R.id.ll_delete).getVisibility());
    }

    @Test
    public void openingANotificationMarksThatOneRead() {
        // Both start unread. The ids 1 and 2 checked below follow this insertion order.
        controller.insert_NOTIFICATION("Older", "https://example.org/older", "No");
        controller.insert_NOTIFICATION("Newer", "https://example.org/newer", "No");
        WhatsNewActivity a = open(WhatsNewActivity.class);
        row(a, 0).findViewById(R.id.ll_linear).performClick();
        Activity details = follow(a);
        assertTrue(details instanceof NotificationDetails);
        assertEquals("Older", text(details, R.id.tv_title));
        // Opening the first row clears its bold title and sets only its own flag to "Yes". The
        // other row stays "No".
        assertEquals(Typeface.NORMAL, ((TextView) row(a, 0).findViewById(R.id.tv_title)).getTypeface().getStyle());
        assertEquals("Yes", isRead("1"));
        assertEquals("No", isRead("2"));
    }
}
