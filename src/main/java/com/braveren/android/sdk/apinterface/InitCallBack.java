/*
 * Reports whether SDK initialisation succeeded, with the app's version name, or failed.
 */
package com.braveren.android.sdk.apinterface;

public interface InitCallBack {
	void initSuccess(String msg, String apkver);

	void initFaile(String errorMsg);
}
