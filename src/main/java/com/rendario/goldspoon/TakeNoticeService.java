/*
 * Schedules a daily local notification at a random minute within the 12 o'clock hour. Each start
 * command cancels any pending post and queues runTakeNotice on the handler after getDelayMillis.
 * When it fires, sendNotification shows a notification whose tap opens APP_SCHEME_MAIN, then
 * queues the next one, so the cycle repeats while the service lives. The handler and runnable are
 * the shared state; onDestroy removes the pending post.
 */
package com.rendario.goldspoon;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import java.util.Calendar;
import java.util.Random;

@SuppressLint("NewApi")
public class TakeNoticeService extends Service{
	public static final int MAX_RETRY = 5;
	public static final int WHAT_SUCCESS = 0;
	public static final int WHAT_FAIL = 1;
	public static final long SECOND = 1000;
	public static final long MINUTE = SECOND * 60;
	/**
	 * View-intent URI placed in the notification's tap action in sendNotification.
	 */
	public static final String APP_SCHEME_MAIN = "goldspoon://main"; 

	public NotificationManager mNotiManager;
	public SharedPreferences mConfig;
	public final static Random rnd = new Random();
	private final static int take_hour = 12;
	/**
	 * Overwritten with 0 to 59 each time a notice is scheduled.
	 */
	private int take_min = 30;
	private String msgs[] = {"수저를 업그레이드 해보세요1","수저를 업그레이드 해보세요2","수저를 업그레이드 해보세요3","수저를 업그레이드 해보세요4"};

	@Override
	public IBinder onBind(Intent arg0) {
		// Returning null means the service cannot be bound and runs only as a started service.
		return null;
	}
	@Override
	public void onCreate() {
		mNotiManager =  (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Drops the queued post so no notice fires after the service is gone.
		handlTakeNotice.removeCallbacks(runTakeNotice);
	}
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		super.onStartCommand(intent, flags, startId);
		// Clearing first keeps a single pending notice, however often the service is started.
		handlTakeNotice.removeCallbacks(runTakeNotice);
		normalNotification();
		// After the system kills the process, START_STICKY has it recreate the service and call
		// this again, which reschedules.
		return START_STICKY;
	}
	private void normalNotification() {
		handlTakeNotice.postDelayed(runTakeNotice, getDelayMillis());
		Log.e("",""+getDelayMillis());
	}
	// 오늘(지났으면 내일) take_hour시 임의의 분까지 남은 시간
	private long getDelayMillis(){
		// At 09:15 with take_min 40, the target is 12:40 today and the delay is 3h25m, or
		// 12,300,000 ms; at 13:05 the target moves to tomorrow.
		take_min = rnd.nextInt(60);

		Calendar curr = Calendar.getInstance();
		Calendar take = Calendar.getInstance();
		take.set(Calendar.HOUR_OF_DAY, take_hour);
		take.set(Calendar.MINUTE, take_min);

		// From take_hour on, today's notice is due or already sent, so the target is tomorrow.
		if(curr.get(Calendar.HOUR_OF_DAY) >= take_hour) {
			take.add(Calendar.DAY_OF_MONTH, 1);
		}
		// Both calendars share the current seconds and milliseconds, so the difference is a whole
		// number of minutes and always positive.
		return (take.getTimeInMillis()-curr.getTimeInMillis());
	}

	/**
	 * Created with the service, so it posts to the thread that built the service.
	 */
	private final Handler handlTakeNotice = new Handler(); 
	private final Runnable runTakeNotice = new Runnable() {
		@Override 
		public void run() {
			sendNotification();
		}
	};

	private void sendNotification() {
		final String ntitle = getString(R.string.app_name);
		final String nmsg = getString(R.string.alram_msg);
		final String nstringticker = getString(R.string.alram_msg);
		final int icon = R.drawable.icon;
		final long when = System.currentTimeMillis();
		
		NotificationManager manager = (NotificationManager)getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
		Notification notification;
		Intent notificationIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(APP_SCHEME_MAIN));
		notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP| Intent.FLAG_ACTIVITY_SINGLE_TOP);
		PendingIntent pIntent = PendingIntent.getActivity(getApplicationContext(), 0, notificationIntent, 0);

		// API 11 미만 버전에 대한 처리 
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) { 
			notification = new Notification(icon, nstringticker, when);
			notification.setLatestEventInfo(getApplicationContext(), ntitle, nmsg, pIntent);
		} 
		// API 11 이상 버전에 대한 처리
		else { 
			Notification.Builder builder = new Notification.Builder(getApplicationContext())
			.setContentTitle(ntitle)
			.setContentText(nstringticker)
			.setContentIntent(pIntent)
			.setSmallIcon(icon)
			.setWhen(when);
			//JELLY_BEAN(API 16) 이상 버전에 대한 처리
			if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
				notification = builder.getNotification(); 
			} else { 
				notification = builder.build(); 
			} 
		} 
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		// Fixed id 0 replaces the previous notice instead of stacking a new one.
		manager.notify(0, notification);
		// Runs at 12 o'clock or later, so the next target always falls on the following day.
		normalNotification();
	}
}
