/*
 * Stand-in for the Cocos2d-x engine's activity, which is not rebuilt here: it renders nothing and
 * only gives the app the frame that the engine would draw the game in.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends Activity {

	protected FrameLayout mFrameLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The real engine also adds its GL view here.
		mFrameLayout = new FrameLayout(this);
		setContentView(mFrameLayout);
	}
}
