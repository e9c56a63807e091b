package com.rendario.goldspoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import java.time.Duration;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TakeNoticeServiceTest {

	// the service as MainActivity starts it
	private static ServiceController<TakeNoticeService> startedByMain() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		Intent intent = shadowOf(activity).getNextStartedService();
		return Robolectric.buildService(TakeNoticeService.class, intent).create().startCommand(0, 1);
	}

	private static long now() {
		return SystemClock.uptimeMillis();
	}

	@Test
	public void postsTheDailyNoticeAndSchedulesTheNext() {
		TakeNoticeService service = startedByMain().get();
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);

		long due = looper.getNextScheduledTaskTime().toMillis();
		assertTrue(due > now() && due <= now() + Duration.ofHours(25).toMillis());
		assertNull(shadowOf(manager).getNotification(0));

		looper.idleFor(Duration.ofMillis(due - now()));

		Notification notice = shadowOf(manager).getNotification(0);
		assertEquals(service.getString(R.string.app_name), notice.extras.getString(Notification.EXTRA_TITLE));
		assertEquals(service.getString(R.string.alram_msg), notice.extras.getString(Notification.EXTRA_TEXT));
		assertEquals(R.drawable.icon, notice.getSmallIcon().getResId());
		assertTrue((notice.flags & Notification.FLAG_AUTO_CANCEL) != 0);
		Intent target = shadowOf(notice.contentIntent).getSavedIntent();
		assertEquals(Intent.ACTION_VIEW, target.getAction());
		assertEquals("goldspoon://main", target.getDataString());
		assertEquals(MainActivity.class.getName(),
				service.getPackageManager().resolveActivity(target, 0).activityInfo.name);
		assertTrue(looper.getNextScheduledTaskTime().toMillis() > now());
	}

	@Test
	public void startingTwiceLeavesOneNoticePending() {
		ServiceController<TakeNoticeService> controller = startedByMain();
		controller.startCommand(0, 2);
		ShadowLooper looper = shadowOf(Looper.getMainLooper());

		assertTrue(looper.getNextScheduledTaskTime().toMillis() > now());
		assertEquals(looper.getNextScheduledTaskTime(), looper.getLastScheduledTaskTime());
	}

	@Test
	public void startedOrFiredAtTwelveTheNextNoticeIsTomorrow() {
		TimeZone zone = TimeZone.getDefault();
		// a zone where it is 12:00:30 now
		long noon = Duration.ofHours(12).plusSeconds(30).toMillis() - System.currentTimeMillis() % Duration.ofDays(1).toMillis();
		TimeZone.setDefault(new SimpleTimeZone((int) noon, "noon"));
		try {
			startedByMain();
			long due = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis();
			assertTrue(due > now() + Duration.ofHours(23).toMillis());
		} finally {
			TimeZone.setDefault(zone);
		}
	}
}
