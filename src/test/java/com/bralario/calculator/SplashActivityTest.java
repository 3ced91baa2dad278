/*
 * Checks the splash screen's two permission paths. With storage access granted and the first-run
 * flag set, it opens the main menu only after its timer runs, then finishes. With access refused,
 * it shows the permission dialog. That dialog's positive button asks for the permissions again,
 * and the main menu is never opened.
 */
package com.bralario.calculator;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import static com.bralario.calculator.Screens.open;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * The test application. Both its granted permissions and its shared preferences are what the
     * splash screen reads.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void grantedPermissionShowsMainMenuAfterTimer() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Not a first run, so no registration starts here.
        app.getSharedPreferences("PREFS_NAME", 0).edit().putBoolean("FIRST_RUN", true).commit();
        SplashActivity splash = open(SplashActivity.class);
        // Right after creation, nothing has been started yet. The move to the main menu waits on
        // the main looper.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Running the main looper two seconds ahead is enough to fire the splash delay.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refusedPermissionAsksAgainThroughDialog() {
        // No permissions are granted in this test, so the splash screen asks for them when it
        // starts, using request code 1.
        SplashActivity splash = open(SplashActivity.class);
        ShadowActivity.PermissionsRequest first = shadowOf(splash).getLastRequestedPermission();
        assertEquals(1, first.requestCode);

        // The test calls the permission callback directly with a denial, as the system would after
        // the user refuses.
        splash.onRequestPermissionsResult(1, first.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.permission_Req), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A new request object shows that the positive button asked for the permissions a second
        // time.
        assertNotSame(first, shadowOf(splash).getLastRequestedPermission());
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        // Every intent started after three more seconds is drained. An intent with no component is
        // compared as null, so only an explicit start of MainActivity fails the test.
        for (Intent started; (started = shadowOf(splash).getNextStartedActivity()) != null; ) {
            assertNotEquals(MainActivity.class.getName(), started.getComponent() == null ? null : started.getComponent().getClassName());
        }
    }
}
