/*
 * Actions behind the account and settings entries of the person centre menu.
 */
package com.braveren.android.sdk.fragment;

import android.view.View;

public interface PersonActionListener {
	void showAccount(View v);

	void showSettings(View v);
}
