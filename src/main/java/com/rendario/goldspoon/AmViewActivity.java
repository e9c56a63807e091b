/*
 * Sets up ad mediation for an activity built on BaseActivity. onCreate registers default network
 * keys with the AdmsManager singleton under groups "1" and "2", sets the app id, and creates a
 * banner container that is not yet on screen. Calling setAdControl later wraps that banner in a
 * bottom-aligned layout and attaches it, hidden, to mFrameLayout. showInterstitialView loads a
 * full-screen ad on demand, and onResume and onPause pass the activity lifecycle on to the banner.
 */
package com.rendario.goldspoon;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.rendario.adms.AdViewContainer;
import com.rendario.adms.AdmsInterstitialAd;
import com.rendario.adms.AdmsManager;
import com.rendario.adms.InterstitialAdListener;
import com.unity3d.ads.android.UnityAds;

/**
 * 등록된 AD를 보여 준다.
 */

public class AmViewActivity extends BaseActivity implements InterstitialAdListener {

	public static final String LANG_CD = "lang_cd";
	public static final String STORE_CD = "store_cd";

	/**
	 * Hides BaseActivity.lang_cd, so the setApp_id call in onCreate always sends "ko", not the
	 * language read from resources.
	 */
	public static final String lang_cd = "ko" ;
	public static final String store_cd = "am" ;

	public static final String app_id = "YOUR_ADMS_APP_ID";
	public AdViewContainer adView;

	public RelativeLayout layAD;

	public final static String	INMOBI_ID									= "YOUR_INMOBI_ID";
	public final static String INMOBI_FULL_ID								= "YOUR_INMOBI_FULL_ID";
	
	public final static String	CAULY_ID									= "YOUR_CAULY_ID";
	public final static String	UNITY_ID									= "YOUR_UNITY_ID";	

	public final static String TAD_CLIENT_ID								= "YOUR_TAD_CLIENT_ID";
	public final static String TAD_CLIENT_ID_FULL							= "YOUR_TAD_CLIENT_ID_FULL";	

	public final static String	ADMIXER_CLIENT_ID						= "YOUR_ADMIXER_CLIENT_ID";


	public final static String	FACEBOOK_ID								= "YOUR_FACEBOOK_PLACEMENT_ID";

	public final static String ADPOP_USER_ID = "adpop_user_id";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);				

		// Group "1" gets five networks and group "2" gets four (no facebook), while cauly and
		// admixer reuse the same id in both groups.
		AdmsManager.getInstance(this).setDefaultAdKey("1", "tad", TAD_CLIENT_ID);
		AdmsManager.getInstance(this).setDefaultAdKey("1", "inmobi_long", INMOBI_ID);

		AdmsManager.getInstance(this).setDefaultAdKey("1", "admixer", ADMIXER_CLIENT_ID);
		AdmsManager.getInstance(this).setDefaultAdKey("1", "cauly", CAULY_ID);
		AdmsManager.getInstance(this).setDefaultAdKey("1", "facebook", FACEBOOK_ID);

		AdmsManager.getInstance(this).setDefaultAdKey("2", "tad", TAD_CLIENT_ID_FULL);	
		AdmsManager.getInstance(this).setDefaultAdKey("2", "cauly", CAULY_ID);
		AdmsManager.getInstance(this).setDefaultAdKey("2", "inmobi_long", INMOBI_FULL_ID);
		AdmsManager.getInstance(this).setDefaultAdKey("2", "admixer", ADMIXER_CLIENT_ID);		
		
		AdmsManager.getInstance(AmViewActivity.this).setApp_id(app_id, lang_cd);

		// The container is only created here and has no parent or layout params until setAdControl
		// runs, so onResume and onPause may act on a detached view.
		adView = new AdViewContainer(this);

	}

	@Override
	protected void onResume() {
		super.onResume();

		if(adView != null){
			adView.onResume();
		}

		// Registers this activity with UnityAds again on every resume, not only on creation.
		UnityAds.changeActivity(this);		
	}


	@Override
	protected void onPause() {
		super.onPause();
		if(adView != null){
			adView.onPause();
		}
	}

	/**
	 * Must run after onCreate and at most once, because a second call would add the same adView to
	 * a new parent, which Android rejects with IllegalStateException.
	 */
	protected void setAdControl(){

		layAD = new RelativeLayout(AmViewActivity.this);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT );
		lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		layAD.setLayoutParams(lp);

		addBannerView();
	}

	private void addBannerView() {

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		adView.setLayoutParams(params);

		layAD.addView(adView);
		// INVISIBLE keeps the banner's slot in the layout but draws nothing until something makes
		// it visible.
		adView.setVisibility(View.INVISIBLE);

		mFrameLayout.addView(layAD);

	}

	private AdmsInterstitialAd interstitialAd;
	/**
	 * The interstitial is built once and reused, and each call only triggers another loadAd, whose
	 * outcome arrives through the listener methods below.
	 */
	protected void showInterstitialView() {


		if (interstitialAd == null) {
			// Create the interstitial

			interstitialAd = new AdmsInterstitialAd(AmViewActivity.this);
			interstitialAd.setListener(this);			

		}

		interstitialAd.loadAd();

	}



	@Override
	public void onInterstitialAdReceived(String adn_id) {

	}

	@Override
	public void onInterstitialAdFailedToReceive(String message) {

	}

	@Override
	public void onInterstitialAdClosed(String adn_id) {

	}

}
