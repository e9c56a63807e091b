package com.rendario.goldspoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	// records the answer that comes back to the activity as the interstitial's listener
	public static class ListeningMainActivity extends MainActivity {
		String failedToReceive;

		@Override
		public void onInterstitialAdFailedToReceive(String message) {
			failedToReceive = message;
		}
	}

	@Before
	public void resetScale() {
		BaseActivity._unit = 1.0f;
	}

	static MainActivity launch() {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		String name = RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(launcher, 0).activityInfo.name;
		assertEquals(MainActivity.class.getName(), name);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	@Test
	public void startShowsTheBannerAtTheBottomAndStartsTheNotice() {
		MainActivity activity = launch();

		ViewGroup frame = (ViewGroup) activity.layAD.getParent();
		assertSame(frame, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
		assertSame(activity.layAD, activity.adView.getParent());
		assertTrue(frame.getHeight() > 0);
		assertEquals(frame.getHeight(), activity.layAD.getBottom());
		assertEquals(activity.layAD.getHeight(), activity.adView.getBottom());

		Intent service = shadowOf(activity).getNextStartedService();
		assertEquals(TakeNoticeService.class.getName(), service.getComponent().getClassName());
	}

	@Test
	public void interstitialAnswersThroughTheActivity() {
		ListeningMainActivity activity = Robolectric.buildActivity(ListeningMainActivity.class).setup().get();

		MainActivity.showInterstitial();
		shadowOf(Looper.getMainLooper()).idle();

		assertTrue(activity.failedToReceive.length() > 0);
	}

	private static View[] sizedViews(MainActivity activity) {
		ImageView image = new ImageView(activity);
		image.setId(R.id.img_icon);
		image.setImageResource(R.drawable.icon);
		View background = new View(activity);
		background.setId(R.id.txt_title);
		background.setBackgroundResource(R.drawable.icon);
		for (View view : new View[] {image, background}) {
			activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		activity.setImageViewSize(R.id.img_icon);
		activity.setBackgroundSize(R.id.txt_title);
		return new View[] {image, background};
	}

	@Test
	@Config(qualifiers = "w720dp-h1280dp-mdpi")
	public void wideScreenScalesViewsByScreenOverDesignWidth() {
		View[] views = sizedViews(launch());

		assertEquals(1.5f, BaseActivity._unit, 0.0001f);
		for (View view : views) {
			assertEquals(108, view.getLayoutParams().width);
			assertEquals(108, view.getLayoutParams().height);
		}
	}

	@Test
	@Config(qualifiers = "w320dp-h470dp-mdpi")
	public void narrowScreenKeepsViewSizes() {
		View[] views = sizedViews(launch());

		assertEquals(1.0f, BaseActivity._unit, 0.0001f);
		for (View view : views) {
			assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, view.getLayoutParams().width);
		}
	}
}
