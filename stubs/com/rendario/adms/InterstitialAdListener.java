/*
 * Stand-in for the ad SDK's interstitial listener.
 */
package com.rendario.adms;

public interface InterstitialAdListener {

	void onInterstitialAdReceived(String adn_id);

	void onInterstitialAdFailedToReceive(String message);

	void onInterstitialAdClosed(String adn_id);
}
