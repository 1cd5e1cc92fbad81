/*
 * Lets the user pick one of nine backgrounds: each button stores its number, 1 to 9, under
 * selecttheme in the private SettingPreference file and confirms with a toast. One editor created
 * in onCreate is reused for every click, and each pick is committed at once, so the last tap wins.
 * An interstitial ad is requested when the screen opens and after each close, and it is shown when
 * the user presses Back if one has loaded.
 */
package com.telmelio.screen.lock;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.fnonl.scfrn.luck.fred.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class WalpaerActivity extends AppCompatActivity implements View.OnClickListener
{
	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	InterstitialAd mInterstitialAd;
	
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_walpaer);

		//  Ad Mod Implementation.

		mInterstitialAd = new InterstitialAd(this);
		// The ad unit id must be set before requestNewInterstitial calls loadAd.
		mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

		requestNewInterstitial();

		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				requestNewInterstitial();
			}
		});

		//end ad
		
		prefs = getSharedPreferences("SettingPreference", MODE_PRIVATE);
		
		// Kept in a field so every click writes through the same editor; each commit writes the
		// selecttheme value just put.
		editor= prefs.edit();
		
		Button bg1 = findViewById(R.id.bg1);
		Button bg2 = findViewById(R.id.bg2);
		Button bg3 = findViewById(R.id.bg3);
		Button bg4 = findViewById(R.id.bg4);
		Button bg5 = findViewById(R.id.bg5);
		Button bg6 = findViewById(R.id.bg6);
		Button bg7 = findViewById(R.id.bg7);
		Button bg8 = findViewById(R.id.bg8);		
		Button bg9 = findViewById(R.id.bg9);
		
        Toast.makeText(this, "Tap to select Background", Toast.LENGTH_SHORT).show();
        
		// All nine buttons share this activity as their listener, and onClick tells them apart by
		// view id.
		bg1.setOnClickListener(this);
		bg2.setOnClickListener(this);
		bg3.setOnClickListener(this);
		bg4.setOnClickListener(this);
		bg5.setOnClickListener(this);
		bg6.setOnClickListener(this);
		bg7.setOnClickListener(this);
		bg8.setOnClickListener(this);
		bg9.setOnClickListener(this);

	}

	public void onClick(View v)
	{
		// Tapping bg4, for example, commits selecttheme = 4 and overwrites any earlier pick. An id
		// outside bg1 to bg9 matches no case and does nothing.
		switch (v.getId())
		{
        
		case R.id.bg1:
			
			editor.putInt("selecttheme", 1);
			editor.commit();
			Toast.makeText(getApplicationContext(), "Background Selected", Toast.LENGTH_LONG).show(); 
			break;
		case R.id.bg2:
			editor.putInt("selecttheme", 2);
			editor.commit();
			Toast.makeText(getApplicationContext(), "Background Selected", Toast.LENGTH_LONG).show(); 
			break;
		case R.id.bg3:
			editor.putInt("selecttheme", 3);
			editor.commit();
			Toast.makeText(getApplicationContext(), "Background Selected", Toast.LENGTH_LONG).show(); 
			break;
		case R.id.bg4:
			
			editor.putInt("selecttheme", 4);
			editor.commit();
			Toast.makeText(getApplicationContext(), "Background Selected", Toast.LENGTH_LONG).show(); 
			break;
		case R.id.bg5:
			
			editor.putInt("selecttheme", 5);
			editor.commit();
			Toast.makeText(getApplicationContext(), "Background Selected", Toast.LENGTH_LONG).show(); 
			break;
		case R.id.bg6:
			
			editor.putInt("selecttheme", 6);
			editor.commit();
			Toast.makeText(getApplicationContext(), "Background Selected", Toast.LENGTH_LONG).show(); 
			break;
		case R.id.bg7:
			editor.putInt("selecttheme", 7);
			editor.commit();
			Toast.makeText(getApplicationContext(), "Background Selected", Toast.LENGTH_LONG).show(); 
			break;
		case R.id.bg8:
			
			editor.putInt("selecttheme", 8);
			editor.commit();
			Toast.makeText(getApplicationContext(), "Background Selected", Toast.LENGTH_LONG).show(); 
			break;
		case R.id.bg9:
			
			editor.putInt("selecttheme", 9);
			editor.commit();
			Toast.makeText(getApplicationContext(), "Background Selected", Toast.LENGTH_LONG).show(); 
			break;
			
		}
		
		
				
	}
	@Override
	public void onResume(){
		super.onResume();
	}
@Override
    public void onBackPressed() {
         // The default handling finishes the activity first; the ad, if loaded, is then shown as
         // the screen closes.
         super.onBackPressed();

       if(mInterstitialAd.isLoaded()){
		   mInterstitialAd.show();
	   }


    }
	/**
	 * Each call starts one new request with default settings. onAdClosed calls it so a fresh ad is
	 * ready for the next Back.
	 */
	private void requestNewInterstitial() {
		mInterstitialAd.loadAd(new AdRequest.Builder().build());
	}
}
