/*
 * Starts LockScreenServices under Robolectric, sends screen-off broadcasts and inspects the views
 * held by the shadow WindowManager to check the background, the PIN field, unlocking and the
 * LockScreen switch. screenOff delivers the broadcast and runs it; shown lists the windows
 * currently added, so an empty list means unlocked or never locked.
 */
package com.telmelio.screen.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;

import com.fnonl.scfrn.luck.fred.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LockScreenServicesTest {

    Application app = RuntimeEnvironment.getApplication();
    SharedPreferences prefs = app.getSharedPreferences("SettingPreference", Context.MODE_PRIVATE);

    @Before
    public void startService() {
        // create() is what registers the screen-off receiver; without it no broadcast reaches the
        // service.
        Robolectric.buildService(LockScreenServices.class).create().startCommand(0, 1);
    }

    void screenOff() {
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // The broadcast is queued on the main looper, so idling it makes the receiver run before
        // the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    List<View> shown() {
        return ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE)))
                .getViews();
    }

    @Test
    public void pinLockShowsTheChosenBackgroundAndOpensOnlyForThePin() {
        prefs.edit().putBoolean("checkbox", true).putString("code", "4321").putInt("selecttheme", 3).commit();
        screenOff();
        View lock = shown().get(0);
        assertEquals(R.drawable.bg3, shadowOf(lock.getBackground()).getCreatedFromResId());
        EditText pin = lock.findViewById(R.id.pin);
        assertEquals(View.VISIBLE, pin.getVisibility());

        pin.setText("1234");
        lock.findViewById(R.id.unlock).performClick();
        assertEquals("Wrong PIN", ShadowToast.getTextOfLatestToast());
        // A second screen-off while locked must not add a window, since showLock returns while
        // lockView is set.
        screenOff();
        assertEquals(1, shown().size());

        pin.setText("4321");
        lock.findViewById(R.id.unlock).performClick();
        assertTrue(shown().isEmpty());
    }

    @Test
    public void withoutPinUnlockAloneOpens() {
        // Nothing is stored here, so "checkbox" reads false and the PIN field stays hidden.
        screenOff();
        View lock = shown().get(0);
        assertEquals(View.GONE, lock.findViewById(R.id.pin).getVisibility());
        lock.findViewById(R.id.unlock).performClick();
        assertTrue(shown().isEmpty());
    }

    @Test
    public void lockScreenOffShowsNoLock() {
        // The switch lives in the default preferences, not in "SettingPreference".
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("LockScreen", false).commit();
        screenOff();
        assertTrue(shown().isEmpty());
    }
}
