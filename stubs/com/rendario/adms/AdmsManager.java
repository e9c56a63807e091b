/*
 * Stand-in for the ad SDK's manager: it keeps nothing, since the stand-in ads never show.
 */
package com.rendario.adms;

import android.content.Context;

public class AdmsManager {

	private static AdmsManager instance;

	public static synchronized AdmsManager getInstance(Context context) {
		if (instance == null) {
			instance = new AdmsManager();
		}
		return instance;
	}

	public void setDefaultAdKey(String adType, String network, String key) {
	}

	public void setApp_id(String appId, String langCd) {
	}
}
