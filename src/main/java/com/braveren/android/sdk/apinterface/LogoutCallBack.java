/*
 * Called after the SDK has logged the user out and removed its floating window.
 */
package com.braveren.android.sdk.apinterface;

public interface LogoutCallBack {
	void logoutCallBack();
}
