/*
 * Stand-in for the ad SDK's interstitial: it has no ad to show, so every load tells the listener
 * that none was received.
 */
package com.rendario.adms;

import android.content.Context;
import android.util.Log;

public class AdmsInterstitialAd {

	private static final String NO_AD = "no interstitial ad (stand-in SDK)";

	private InterstitialAdListener listener;

	public AdmsInterstitialAd(Context context) {
	}

	public void setListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		Log.i("AdmsInterstitialAd", NO_AD);
		if (listener != null) {
			listener.onInterstitialAdFailedToReceive(NO_AD);
		}
	}
}
