/*
 * Covers the display with a full-screen overlay window each time the screen turns off, and takes
 * it away when the unlock button is pressed with the right PIN, or at once when the PIN lock is
 * off. onCreate gets the WindowManager and registers the screen-off receiver, which calls
 * showLock, and onDestroy unregisters it. The lockView field is shared by showLock and the unlock
 * listener: non-null means a lock window is on screen, so repeated screen-off broadcasts never
 * stack windows. Settings are read on every screen-off from the default preferences ("LockScreen")
 * and from "SettingPreference" ("checkbox", "code", "selecttheme").
 */
package com.telmelio.screen.lock;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import com.fnonl.scfrn.luck.fred.R;

/**
 * Started when the settings close: each time the screen goes off it covers it with the lock, on
 * the background chosen in WalpaerActivity, asking for the PIN set in PinCodeActivity when that
 * lock is on.
 */
public class LockScreenServices extends Service {

    // "selecttheme" 1 to 9, as WalpaerActivity's buttons bg1 to bg9
    static final int[] BACKGROUNDS = {R.drawable.bg1, R.drawable.bg2, R.drawable.bg3,
            R.drawable.bg4, R.drawable.bg5, R.drawable.bg6, R.drawable.bg7, R.drawable.bg8,
            R.drawable.bg9};

    WindowManager windowManager;
    /**
     * Null while no lock is shown; set by showLock and cleared only by a successful unlock.
     */
    View lockView;

    /**
     * Lives only between onCreate and onDestroy, so locks appear only while the service is
     * running.
     */
    BroadcastReceiver screenOff = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showLock();
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, never bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // Android delivers ACTION_SCREEN_OFF only to receivers registered in code, as this one is.
        registerReceiver(screenOff, new IntentFilter(Intent.ACTION_SCREEN_OFF));
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(screenOff);
        super.onDestroy();
    }

    void showLock() {
        // "LockScreen" defaults to true, so a lock is shown until that preference is explicitly
        // set to false.
        if (lockView != null
                || !PreferenceManager.getDefaultSharedPreferences(this).getBoolean("LockScreen", true)) {
            return;
        }
        final SharedPreferences prefs = getSharedPreferences("SettingPreference", MODE_PRIVATE);
        final boolean pinLock = prefs.getBoolean("checkbox", false);

        lockView = LayoutInflater.from(this).inflate(R.layout.lock_screen, null);
        // The stored theme must be 1 to 9: the default 1 gives BACKGROUNDS[0], bg1, and 3 gives
        // BACKGROUNDS[2], bg3.
        lockView.setBackgroundResource(BACKGROUNDS[prefs.getInt("selecttheme", 1) - 1]);
        final EditText pin = lockView.findViewById(R.id.pin);
        pin.setVisibility(pinLock ? View.VISIBLE : View.GONE);

        lockView.findViewById(R.id.unlock).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // With the PIN lock off any tap unlocks; otherwise the typed text must equal the
                // stored "code" exactly, so "4321" opens a lock stored as "4321" and "1234" only
                // shows the toast.
                if (!pinLock || pin.getText().toString().equals(prefs.getString("code", null))) {
                    windowManager.removeView(lockView);
                    // Clearing the field lets the next screen-off show a fresh lock.
                    lockView = null;
                } else {
                    Toast.makeText(getApplicationContext(), "Wrong PIN", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The overlay permission that LockSettingActivity asks for lets this window cover others.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                0, PixelFormat.OPAQUE);
        windowManager.addView(lockView, params);
    }
}
