/*
 * Opens the person centre on menu index 0, the profile page, when clicked.
 */
package com.braveren.android.sdk.ui;

import android.view.View;

class AccountTabClickListener implements View.OnClickListener {

	final FloatWindowTabBar tabBar;

	AccountTabClickListener(FloatWindowTabBar tabBar) {
		this.tabBar = tabBar;
	}

	@Override
	public void onClick(View v) {
		tabBar.window.openPerson(0);
	}
}
