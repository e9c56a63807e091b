package com.rendario.goldspoon.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONObject;

/**
 * 카카오스토리 글쓰기 링크(storylink://posting)를 만들어 연다.
 */
public class StoryLink {

	private static final String POSTING_URI = "storylink://posting";

	private final Context context;

	private StoryLink(Context context) {
		this.context = context;
	}

	public static StoryLink getLink(Context context) {
		return new StoryLink(context);
	}

	// 글쓰기 링크를 처리할 앱이 설치되어 있는지
	public boolean isAvailableIntent() {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(POSTING_URI));
		return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
	}

	public void openKakaoLink(Activity activity, String post, String appId, String appVer,
			String appName, String encoding, Map<String, Object> urlInfo)
			throws UnsupportedEncodingException {
		String link = POSTING_URI
				+ "?post=" + URLEncoder.encode(post, encoding)
				+ "&appid=" + URLEncoder.encode(appId, encoding)
				+ "&appver=" + URLEncoder.encode(appVer, encoding)
				+ "&appname=" + URLEncoder.encode(appName, encoding)
				+ "&urlinfo=" + URLEncoder.encode(new JSONObject(urlInfo).toString(), encoding);
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
	}
}
