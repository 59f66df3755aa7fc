/*
 * Receives an HTTP result on the main thread: a JSONObject, or an error text.
 */
package com.braveren.android.sdk.util;

public interface RequestCallback {
	void onResult(Object obj);

	void onError(String msg);
}
