/*
 * Stand-in for the Unity Ads SDK: it shows no ads, so changing its activity does nothing.
 */
package com.unity3d.ads.android;

import android.app.Activity;

public class UnityAds {

	public static void changeActivity(Activity activity) {
	}
}
