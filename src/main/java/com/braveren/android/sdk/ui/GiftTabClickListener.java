/*
 * Opens the person centre on menu index 2, the gift page, when clicked.
 */
package com.braveren.android.sdk.ui;

import android.view.View;

class GiftTabClickListener implements View.OnClickListener {

	final FloatWindowTabBar tabBar;

	GiftTabClickListener(FloatWindowTabBar tabBar) {
		this.tabBar = tabBar;
	}

	@Override
	public void onClick(View v) {
		tabBar.window.openPerson(2);
	}
}
