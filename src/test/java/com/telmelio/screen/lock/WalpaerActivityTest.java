/*
 * Checks that tapping bg3 in WalpaerActivity stores 3 under "selecttheme", the number
 * LockScreenServices turns into bg3, shows a confirmation toast, and that back finishes the
 * activity.
 */
package com.telmelio.screen.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.fnonl.scfrn.luck.fred.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WalpaerActivityTest {

    @Test
    public void tapStoresTheBackgroundAndBackLeaves() {
        WalpaerActivity activity = Robolectric.buildActivity(WalpaerActivity.class).setup().get();
        activity.findViewById(R.id.bg3).performClick();
        // The default 0 matches no button, so a missing write fails here.
        assertEquals(3, RuntimeEnvironment.getApplication()
                .getSharedPreferences("SettingPreference", Context.MODE_PRIVATE)
                .getInt("selecttheme", 0));
        assertEquals("Background Selected", ShadowToast.getTextOfLatestToast());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
