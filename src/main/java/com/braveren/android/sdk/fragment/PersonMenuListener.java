/*
 * Handlers for the person centre's profile, forum and gift menu entries.
 */
package com.braveren.android.sdk.fragment;

import android.view.View;

public interface PersonMenuListener {
	void onPlaceholderClick(View v);

	void showAccountCenter(View v);

	void showForum(View v);

	void showGift(View v);
}
