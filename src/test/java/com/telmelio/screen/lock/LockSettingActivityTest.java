/*
 * Launches LockSettingActivity with the package's launch intent and checks that it shows the ad
 * banner, opens the overlay-permission settings for this package first, lists three entries of
 * which the second opens PinCodeActivity and the third WalpaerActivity, and starts
 * LockScreenServices once the activity is taken down.
 */
package com.telmelio.screen.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.ListView;

import com.fnonl.scfrn.luck.fred.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LockSettingActivityTest {

    Application app = RuntimeEnvironment.getApplication();

    ActivityController<LockSettingActivity> launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(LockSettingActivity.class, launcher).setup();
    }

    @Test
    public void opensWithPreferencesAndLeadsToPinAndBackground() {
        LockSettingActivity activity = launch().get();
        assertNotNull(activity.findViewById(R.id.adView));

        // Started activities are read back in order, so the overlay request must come before any
        // list click.
        Intent overlay = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.getAction());
        assertEquals(Uri.parse("package:" + app.getPackageName()), overlay.getData());

        ListView list = activity.getListView();
        assertEquals(3, list.getAdapter().getCount());
        // Positions 1 and 2 are the second and third list entries; the view argument is null
        // because only position and id are used here.
        list.performItemClick(null, 1, 1);
        assertEquals(PinCodeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        list.performItemClick(null, 2, 2);
        assertEquals(WalpaerActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leavingStartsTheLockService() {
        // The whole pause, stop and destroy sequence is run before checking, so the test does not
        // tell which step starts the service.
        launch().pause().stop().destroy();
        assertEquals(LockScreenServices.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
