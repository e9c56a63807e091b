package com.rendario.goldspoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import appsserver.AppsServer;

import com.rendario.goldspoon.model.AppsDTO;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.URI;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AppsActivityTest {

	private HttpServer server;

	@After
	public void stopServer() {
		if (server != null) {
			server.stop(0);
		}
	}

	private void startServer(String imgUrl) throws Exception {
		server = AppsServer.start(URI.create(BaseActivity.APPS_URL).getPort(),
				new File("stubs/appsserver/apps.tsv"), imgUrl);
	}

	// the HTTP and image threads answer through the main looper
	public static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
		assertTrue(done.getAsBoolean());
	}

	private static ImageView icon(GridView grid, int position) {
		return (ImageView) grid.getChildAt(position).findViewById(R.id.img_icon);
	}

	@Test
	public void showsTheAccountsAppsInOrderAndOpensTheTappedOnesStoreLink() throws Exception {
		startServer(null);
		MainActivity main = MainActivityTest.launch();
		MainActivity.showRecommendedApps();
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(main).getNextStartedActivity();
		AppsActivity activity = Robolectric.buildActivity(AppsActivity.class, started).setup().get();
		GridView grid = (GridView) activity.findViewById(R.id.gridApps);

		waitFor(() -> grid.getChildCount() == 3 && icon(grid, 0).getDrawable() != null
				&& icon(grid, 1).getDrawable() != null && icon(grid, 2).getDrawable() != null);

		String[] titles = {"수저 키우기", "황금 광산", "수저 달리기"};
		int[] colors = {0xFFE53935, 0xFF1E88E5, 0xFF43A047};
		for (int i = 0; i < 3; i++) {
			assertEquals(titles[i], ((TextView) grid.getChildAt(i).findViewById(R.id.txt_title)).getText().toString());
			assertEquals(colors[i], ((BitmapDrawable) icon(grid, i).getDrawable()).getBitmap().getPixel(10, 10));
		}
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.frm_prog).getVisibility());

		grid.performItemClick(grid.getChildAt(1), 1, grid.getItemIdAtPosition(1));
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("market://details?id=com.example.goldmine", view.getDataString());
	}

	@Test
	public void withoutTheServerHidesProgressAndShowsTheNetworkError() throws Exception {
		AppsActivity activity = Robolectric.buildActivity(AppsActivity.class).setup().get();

		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.error_network), shadowOf(dialog).getMessage().toString());
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.frm_prog).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.frm_apps).getVisibility());
	}

	@Test
	public void emptyImageUrlTakesIconsFromTheAppsServer() throws Exception {
		startServer("");
		AppsActivity activity = Robolectric.buildActivity(AppsActivity.class).setup().get();
		GridView grid = (GridView) activity.findViewById(R.id.gridApps);

		waitFor(() -> grid.getAdapter() != null);

		assertEquals(AppsActivity.APPS_URL + BaseActivity.APPS_IMG + "sujeo.png",
				((AppsDTO) grid.getAdapter().getItem(0)).getApp_icon());
	}
}
