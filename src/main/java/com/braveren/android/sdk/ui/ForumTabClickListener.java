/*
 * Opens the person centre on menu index 1, the forum page, when clicked.
 */
package com.braveren.android.sdk.ui;

import android.view.View;

class ForumTabClickListener implements View.OnClickListener {

	final FloatWindowTabBar tabBar;

	ForumTabClickListener(FloatWindowTabBar tabBar) {
		this.tabBar = tabBar;
	}

	@Override
	public void onClick(View v) {
		tabBar.window.openPerson(1);
	}
}
