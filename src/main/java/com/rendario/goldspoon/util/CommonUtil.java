package com.rendario.goldspoon.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Base64;

import com.rendario.goldspoon.BuildConfig;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONObject;

public class CommonUtil {

	private static final String ENCODING = "UTF-8";
	private static final int HTTP_TIMEOUT = 10000;

	public static HttpParams getHttpTimeout() {
		HttpParams params = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(params, HTTP_TIMEOUT);
		HttpConnectionParams.setSoTimeout(params, HTTP_TIMEOUT);
		return params;
	}

	public static void logPrintStackTrace(Exception e) {
		if (BuildConfig.DEBUG) {
			e.printStackTrace();
		}
	}

	// 서버로 보내는 값을 Base64로 인코딩한다. urlEncode면 URL 인코딩까지 한다.
	public static String getEncryptString(String value, boolean urlEncode) {
		try {
			String encoded = Base64.encodeToString(value.getBytes(ENCODING), Base64.NO_WRAP);
			return urlEncode ? URLEncoder.encode(encoded, ENCODING) : encoded;
		} catch (UnsupportedEncodingException e) {
			logPrintStackTrace(e);
			return "";
		}
	}

	public static String getJsonString(JSONObject record, String name) {
		return record.optString(name, "");
	}

	public static boolean isAvailableIntent(Context context, String packageName) {
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
