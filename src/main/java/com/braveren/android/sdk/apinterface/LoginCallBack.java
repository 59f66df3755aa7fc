/*
 * Receives a login's result: the new account, a failure text, or cancellation.
 */
package com.braveren.android.sdk.apinterface;

public interface LoginCallBack {
	void loginSuccess(UserAccount account);

	void loginFaile(String errorMsg);

	void backKey(String errorMsg);
}
