/*
 * Stand-in for the ad SDK's banner view: an empty container that shows no ad.
 */
package com.rendario.adms;

import android.content.Context;
import android.widget.FrameLayout;

public class AdViewContainer extends FrameLayout {

	public AdViewContainer(Context context) {
		super(context);
	}

	public void onResume() {
	}

	public void onPause() {
	}
}
