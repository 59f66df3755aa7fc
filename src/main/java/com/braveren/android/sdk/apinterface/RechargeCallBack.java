/*
 * Receives a payment's result: the account on success, an error text, or cancellation.
 */
package com.braveren.android.sdk.apinterface;

public interface RechargeCallBack {
	void rechargeSuccess(UserAccount account);

	void rechargeFaile(String errorMsg);

	void backKey(String errorMsg);
}
