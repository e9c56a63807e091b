package com.rendario.goldspoon.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.rendario.goldspoon.MainActivity;
import com.rendario.goldspoon.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest {

	private MainActivity activity;
	private ShareDialog dialog;
	private GridView grid;

	@Before
	public void openFromTheGame() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		MainActivity.showShareDialog();
		shadowOf(Looper.getMainLooper()).idle();
		dialog = (ShareDialog) ShadowDialog.getLatestDialog();
		grid = (GridView) dialog.findViewById(R.id.grd_share);
	}

	private void tap(int position) {
		grid.performItemClick(null, position, position);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void showsTheFiveShareTargetsInOrder() {
		String[] titles = {"KakaoTalk", "KakaoStory", "Twitter", "Line", "BAND"};
		ListAdapter adapter = grid.getAdapter();
		assertEquals(titles.length, adapter.getCount());
		for (int i = 0; i < titles.length; i++) {
			TextView title = (TextView) adapter.getView(i, null, grid).findViewById(R.id.txt_title);
			assertEquals(titles[i], title.getText().toString());
		}
	}

	@Test
	public void twitterGetsTheLinkWithinTheLengthLimitAndTheDialogCloses() {
		PackageInfo twitter = new PackageInfo();
		twitter.packageName = "com.twitter.android";
		shadowOf(activity.getPackageManager()).installPackage(twitter);

		tap(2);

		Intent sent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals("com.twitter.android", sent.getPackage());
		String text = sent.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text.endsWith(activity.getString(R.string.share_url)));
		assertTrue(text.contains("..."));
		assertTrue(text.length() <= 140);
		assertFalse(dialog.isShowing());
	}

	@Test
	public void kakaoStoryOpensThePostingLinkWithThePost() {
		ResolveInfo story = new ResolveInfo();
		story.activityInfo = new ActivityInfo();
		story.activityInfo.packageName = "com.kakao.story";
		story.activityInfo.name = "com.kakao.story.Posting";
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_VIEW, Uri.parse("storylink://posting")), story);

		tap(1);

		Uri link = shadowOf(activity).getNextStartedActivity().getData();
		assertEquals("storylink", link.getScheme());
		assertEquals("posting", link.getHost());
		assertTrue(link.getQueryParameter("post").contains(activity.getString(R.string.app_description)));
	}

	@Test
	public void lineNotInstalledShowsTheErrorAndKeepsTheDialog() {
		tap(3);

		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals(activity.getString(R.string.not_installed),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertTrue(dialog.isShowing());
	}
}
