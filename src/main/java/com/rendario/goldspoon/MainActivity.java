package com.rendario.goldspoon;

import android.content.Intent;
import android.os.Bundle;

import com.rendario.goldspoon.util.ShareDialog;

/**
 * 런처 액티비티
 * 게임이 JNI로 부르는 static 메서드는 UI 스레드에서 실행한다.
 */
public class MainActivity extends AmViewActivity {

	private static MainActivity activity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;

		setAdControl();
		startService(new Intent(this, TakeNoticeService.class));
	}

	// 공유하기
	public static void showShareDialog() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				new ShareDialog(activity).show();
			}
		});
	}

	// 추천 앱
	public static void showRecommendedApps() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.startActivity(new Intent(activity, AppsActivity.class));
			}
		});
	}

	// 전면 광고
	public static void showInterstitial() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.showInterstitialView();
			}
		});
	}
}
