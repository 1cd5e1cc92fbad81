/*
 * Shows the lock settings screen: preferences loaded from an XML resource above an ad banner. On
 * Android 6.0 and later it also asks for the draw-over-other-apps permission when that is not yet
 * granted. The changekey preference opens the PIN screen and the background preference opens the
 * wallpaper picker. Closing the screen releases the banner and starts LockScreenServices, and the
 * banner is paused and resumed with the activity.
 */
package com.telmelio.screen.lock;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.provider.Settings;

import com.fnonl.scfrn.luck.fred.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class LockSettingActivity extends PreferenceActivity {

    Context cn;
    Intent intent;
    SharedPreferences preferences;
    boolean lockScreen, sound;
    String imageUri;
    private static int RESULT_LOAD_IMAGE = 1;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cn = this;
        // The preference list is added before the banner layout. InitAdmobBanner can only run
        // after setContentView, because it looks up the adView inside that layout.
        addPreferencesFromResource(R.xml.preferance);
        setContentView(R.layout.ads_in_prefs);

        // Ask for the overlay permission the lock screen needs
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // When the permission is missing, the system settings page for this package opens on
            // top. Setup here carries on whether or not the user grants it.
            if (!Settings.canDrawOverlays(this)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, 1234);
            }

        }

        InitAdmobBanner();

        // These keys come from the default shared preferences, which is a different file from the
        // SettingPreference file the PIN and wallpaper screens write to.
        preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        sound = preferences.getBoolean("sound", true);
        lockScreen = preferences.getBoolean("LockScreen", true);
        imageUri = preferences.getString("imageUri", null);

        Preference changekey = findPreference("changekey");
        Preference background = findPreference("background");

        changekey.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

            public boolean onPreferenceClick(Preference preference) {
                startActivity(new Intent(LockSettingActivity.this, PinCodeActivity.class));
                // Returning false reports the click as not consumed; the new screen has already
                // been started either way.
                return false;
            }
        });

        background.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

            public boolean onPreferenceClick(Preference preference) {
                startActivity(new Intent(LockSettingActivity.this, WalpaerActivity.class));
                return false;
            }
        });

    }

    protected void onDestroy() {
        // Destroy the AdView.
        if (mAdView != null) {
            mAdView.destroy();
        }
        // This runs on every destroy, so each exit from settings leaves LockScreenServices
        // started.
        intent = new Intent(LockSettingActivity.this, LockScreenServices.class);
        startService(intent);
        finish();
        super.onDestroy();
    }

    public void InitAdmobBanner() {
        mAdView = findViewById(R.id.adView);
        // Start loading the ad in the background.
        mAdView.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (mAdView != null) {
            mAdView.resume();
        }
        super.onResume();
    }
}
