package com.bralario.calculator;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bralario.calculator.model.my_project;
import com.bralario.calculator.sqlite.SQLController;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import static org.robolectric.Shadows.shadowOf;

/**
 * What a user does on a screen, for the tests: open, type, pick, tap, save, reopen, delete.
 */
final class Screens {
    private Screens() {
    }

    static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() drives the activity through create, start, resume and makes it visible, so its
        // views can be found and clicked right away.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Opens the screen that the activity started last. */
    static Activity follow(Activity from) {
        // This takes the intent off the shadow's queue, so a second call sees the next one; if
        // nothing was started it is null and the next line throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            return open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            // The checked exception is turned into a test failure.
            throw new AssertionError(e);
        }
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    static void idle() {
        // This runs the tasks posted to the main looper, so handlers, dialogs and toasts have
        // finished before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Touches a picker field and sets whole inches and the sixteenths index on the picker. */
    static void pick(Activity a, int id, int whole, int fraction) {
        // The field is opened by a touch event, not a click, so a bare ACTION_DOWN at (0,0) is
        // sent.
        a.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // This is the last dialog shown, which must be the picker that the touch just opened.
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.numberPicker1)).setValue(whole);
        ((NumberPicker) picker.findViewById(R.id.numberPicker2)).setValue(fraction);
        picker.findViewById(R.id.picker_bt_set).performClick();
        idle();
    }

    /** Taps save and enters the project name; returns the name dialog. */
    static Dialog save(Activity a, String name) {
        tap(a, R.id.btn_save_project);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.alert_et_projectname)).setText(name);
        dialog.findViewById(R.id.alert_save).performClick();
        idle();
        return dialog;
    }

    static ArrayList<my_project> projects() {
        return new SQLController(RuntimeEnvironment.getApplication()).readData();
    }

    /** Opens My Projects and taps the last project, as a user reopens it. */
    static Activity reopen() {
        MyProjectActivity list = open(MyProjectActivity.class);
        ListView listView = list.findViewById(R.id.listView_myproject);
        // reopen needs at least one saved project; with none, last is -1 and there is no row to
        // tap.
        int last = listView.getAdapter().getCount() - 1;
        listView.performItemClick(listView.getAdapter().getView(last, null, listView), last, last);
        return follow(list);
    }

    /** Taps DELETE on a reopened project and answers the dialog. */
    static void delete(Activity a, boolean yes) {
        // On a reopened project the save button reads DELETE, so the same id is tapped.
        tap(a, R.id.btn_save_project);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(yes ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
    }

    /** The text of the last share that the activity started. */
    static String shared(Activity a) {
        return shared(a, R.id.header_share_iv);
    }

    /** Taps a share or quote control and returns the text it shares, or null if it shares none. */
    static String shared(Activity a, int id) {
        a.findViewById(id).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        if (chooser == null) return null;
        // The chooser carries the actual send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    /** Whether a dialog, such as the project name dialog, is open. */
    static boolean dialogOpen() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog is kept even after it is dismissed, so isShowing decides.
        return dialog != null && dialog.isShowing();
    }

    static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
