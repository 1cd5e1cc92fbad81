/*
 * Drives PinCodeActivity under Robolectric against the same "SettingPreference" file the lock
 * service reads. The first test toggles checkBox1, checks that "checkbox" follows it and that the
 * PIN fields show or hide, that a new activity restores the state, and that back finishes only
 * while the lock is off. The second checks that a two-digit PIN is refused with a toast and leaves
 * the stored code, while "1234" is stored and closes the screen.
 */
package com.telmelio.screen.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.fnonl.scfrn.luck.fred.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PinCodeActivityTest {

    SharedPreferences prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences("SettingPreference", Context.MODE_PRIVATE);

    PinCodeActivity open() {
        return Robolectric.buildActivity(PinCodeActivity.class).setup().get();
    }

    @Test
    public void checkBoxSwitchesThePinLockAndIsRestoredAndBackLeavesWhileOff() {
        PinCodeActivity activity = open();
        assertEquals(View.GONE, activity.findViewById(R.id.mypin).getVisibility());

        activity.findViewById(R.id.checkBox1).performClick();
        assertTrue(prefs.getBoolean("checkbox", false));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mypin).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.code).getVisibility());

        // A second instance can only know the state from the stored preference, which proves it is
        // read back.
        activity = open();
        assertTrue(((CheckBox) activity.findViewById(R.id.checkBox1)).isChecked());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mypin).getVisibility());

        activity.findViewById(R.id.checkBox1).performClick();
        assertFalse(prefs.getBoolean("checkbox", true));
        assertEquals(View.GONE, activity.findViewById(R.id.code).getVisibility());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void storesOnlyAFourDigitPinAndKeepsTheScreenWhileLocked() {
        prefs.edit().putBoolean("checkbox", true).putString("code", "1111").commit();
        PinCodeActivity activity = open();
        EditText pin = activity.findViewById(R.id.mypin);

        pin.setText("12");
        activity.findViewById(R.id.code).performClick();
        assertEquals("Enter 4 Digit Code", ShadowToast.getTextOfLatestToast());
        assertEquals("1111", prefs.getString("code", null));
        // With the PIN lock on and no new code saved, back must not leave the screen.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        pin.setText("1234");
        activity.findViewById(R.id.code).performClick();
        assertEquals("1234", prefs.getString("code", null));
        assertTrue(activity.isFinishing());
    }
}
