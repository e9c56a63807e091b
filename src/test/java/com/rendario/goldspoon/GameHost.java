package com.rendario.goldspoon;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The README's start: plays the host's part under Robolectric. It starts MainActivity as the
 * launcher does, makes the game's calls named in -Dgame (share, apps, interstitial), starts the
 * activity that a call asks for, and prints what the screen shows after each.
 */
@RunWith(RobolectricTestRunner.class)
public class GameHost {

	@Test
	public void run() throws Exception {
		MainActivity main = MainActivityTest.launch();
		System.out.println("started " + main.getLocalClassName() + ", banner container bottom at "
				+ main.layAD.getBottom() + " of " + ((View) main.layAD.getParent()).getHeight()
				+ ", service started: " + shadowOf(main).getNextStartedService().getComponent().getShortClassName());

		for (String call : System.getProperty("game", "").split(",")) {
			if (call.equals("share")) {
				MainActivity.showShareDialog();
			} else if (call.equals("apps")) {
				MainActivity.showRecommendedApps();
			} else if (call.equals("interstitial")) {
				MainActivity.showInterstitial();
			} else {
				continue;
			}
			shadowOf(Looper.getMainLooper()).idle();
			System.out.println(call + ": " + screen(main, call));
		}
	}

	private static String screen(MainActivity main, String call) throws Exception {
		if (call.equals("interstitial")) {
			return ShadowLog.getLogsForTag("AdmsInterstitialAd").get(0).msg;
		}
		ListAdapter grid;
		if (call.equals("share")) {
			grid = ((GridView) ShadowDialog.getLatestDialog().findViewById(R.id.grd_share)).getAdapter();
		} else {
			Intent intent = shadowOf(main).getNextStartedActivity();
			Activity screen = Robolectric.buildActivity(
					Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
			GridView apps = (GridView) screen.findViewById(R.id.gridApps);
			AppsActivityTest.waitFor(() -> apps.getAdapter() != null || ShadowAlertDialog.getLatestAlertDialog() != null);
			AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
			if (error != null) {
				return "error dialog: " + shadowOf(error).getMessage();
			}
			grid = apps.getAdapter();
		}
		StringBuilder titles = new StringBuilder();
		for (int i = 0; i < grid.getCount(); i++) {
			View cell = grid.getView(i, null, null);
			titles.append(i == 0 ? "" : ", ").append(((TextView) cell.findViewById(R.id.txt_title)).getText());
		}
		return titles.toString();
	}
}
