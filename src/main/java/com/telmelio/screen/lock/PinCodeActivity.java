/*
 * Lets the user switch the PIN lock on or off and save a four-character code, stored in the
 * private SettingPreference file under checkbox and code. The checkbox decides whether the PIN
 * field and OK button are visible, and onCheckedChanged commits each toggle at once. An
 * interstitial ad is requested when the screen opens and again after each close, and it is shown
 * after a valid code is saved if one has loaded. While the lock is on, Back does nothing, so the
 * user leaves by saving a valid code or by unchecking the box first.
 */
package com.telmelio.screen.lock;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import com.fnonl.scfrn.luck.fred.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class PinCodeActivity extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener {
    Button ok;
    CheckBox openscreenlock;
    EditText mypin;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    InterstitialAd mInterstitialAd;
    private AdView mAdView;
    Boolean mPinLockOn;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changepin);

        prefs = getSharedPreferences("SettingPreference", MODE_PRIVATE);

        openscreenlock = findViewById(R.id.checkBox1);
        mypin = findViewById(R.id.mypin);
        ok = findViewById(R.id.code);

        // The listener is attached before the stored state is applied. When checkbox is true,
        // setChecked(true) changes the box from unchecked and fires onCheckedChanged, which writes
        // true again and shows the field and button.
        openscreenlock.setOnCheckedChangeListener(this);

        mPinLockOn = prefs.getBoolean("checkbox", false);
        openscreenlock.setChecked(mPinLockOn);

        //  Ad Mod Implementation.

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        requestNewInterstitial();

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });

        //end ad

        ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Only the length is checked: 1234 is saved and the screen closes, while 123 or
                // 12345 keeps it open and shows a toast.
                if (mypin.getText().toString().length() == 4) {
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("code", mypin.getText().toString());
                    // commit writes synchronously, so the code is stored before the screen
                    // finishes.
                    editor.commit();

                if(mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }

                    finish();
                } else {
                    Toast.makeText(getApplicationContext(), "Enter 4 Digit Code",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });

        // When checkbox is false the box was already unchecked, so setChecked(false) fires no
        // listener and the views have to be hidden here.
        if (prefs.getBoolean("checkbox", false) == false) {
            openscreenlock.setChecked(false);
            mypin.setVisibility(View.GONE);
            ok.setVisibility(View.GONE);

        } else {
            openscreenlock.setChecked(true);
        }
    }

    public void onCheckedChanged(CompoundButton buttonView,
                                 boolean isChecked) {
        // Only checkBox1 has a case; any other view id falls through with no effect.
        switch (buttonView.getId()) {
            case R.id.checkBox1:
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("checkbox", isChecked);
                editor.commit();
                if (isChecked) {
                    mypin.setVisibility(View.VISIBLE);
                    ok.setVisibility(View.VISIBLE);

                } else {
                    mypin.setVisibility(View.GONE);
                    ok.setVisibility(View.GONE);

                }
                break;
        }

    }

    public void onBackPressed() {
        // Back only leaves while the lock is switched off
        if (prefs.getBoolean("checkbox", false) == false) {
            super.onBackPressed();
        }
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

    private void requestNewInterstitial() {
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
