/*
 * Builds GET addresses with URL-encoded query parameters and fetches them on a new thread. The
 * parsed JSON object or an error text is handed back to the callback on the main thread.
 */
package com.braveren.android.sdk.util;

import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

import org.json.JSONObject;

import android.os.Handler;
import android.os.Looper;

/**
 * @category GET 请求：后台线程执行，结果在主线程交给回调
 */
public class HttpUtil {

	/** keys: the comma separated names of the values. */
	public static String url(String base, String keys, Object... values) {
		StringBuilder sb = new StringBuilder(base);
		String[] names = keys.split(",");
		try {
			for (int i = 0; i < names.length; i++) {
				sb.append(i == 0 ? '?' : '&').append(names[i]).append('=')
						.append(URLEncoder.encode(String.valueOf(values[i]), "UTF-8"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sb.toString();
	}

	public static void get(final String url, final RequestCallback callback) {
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread() {
			@Override
			public void run() {
				Object result;
				try {
					// The \\A delimiter makes next() return the whole body as one token; an empty
					// body throws and is reported as an error.
					Scanner in = new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A");
					result = new JSONObject(in.next());
					in.close();
				} catch (Exception e) {
					// Any failure, network or parsing, becomes its toString text, which onError
					// receives.
					result = e.toString();
				}
				final Object answer = result;
				handler.post(new Runnable() {
					@Override
					public void run() {
						// Only a parsed JSONObject goes to onResult; everything else is the error
						// text.
						if (answer instanceof JSONObject) {
							callback.onResult(answer);
						} else {
							callback.onError((String) answer);
						}
					}
				});
			}
		}.start();
	}
}
