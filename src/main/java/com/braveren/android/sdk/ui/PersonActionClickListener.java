/*
 * Handles the person screen's account and settings actions by showing fragments on PersonActivity.
 * Each fragment is created on first use from the activity's game, server and role ids plus
 * session, key, channel, version, pay URL and extra values read from the _37WanPayManager
 * singleton. The fragment is then cached in an activity field. Later calls reuse that instance, so
 * the values it was built with stay fixed.
 */
package com.braveren.android.sdk.ui;

import android.view.View;

import com.braveren.android.sdk.fragment.AccountFragment;
import com.braveren.android.sdk.fragment.PersonActionListener;
import com.braveren.android.sdk.fragment.SettingsFragment;

class PersonActionClickListener implements PersonActionListener {

	final PersonActivity activity;
	
	PersonActionClickListener(PersonActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void showAccount(View v) {
		// A cached fragment is reused as is, so later changes to the session or role values do not
		// reach it.
		if (activity.accountFragment == null) {
			activity.accountFragment = new AccountFragment(activity,
					activity.getGameId(), activity.getServerId(), _37WanPayManager.getInstance()
							.getSessionId(), activity.getRoleId(),
					_37WanPayManager.getInstance().getAppKey(),
					_37WanPayManager.getInstance().getChannelId(),
					_37WanPayManager.getInstance().getSdkVersion(),
					_37WanPayManager.getInstance().getPayUrl(),
					_37WanPayManager.getInstance().getExtra(),activity.userName,activity.token);
		}
		// The class name is passed as the tag under which the activity shows the fragment.
		activity.showFragment(activity.accountFragment,AccountFragment.class.getName());
	}

	@Override
	public void showSettings(View v) {
		if (activity.settingsFragment == null) {
			// Unlike the account fragment, settings also receives the activity's config object.
			activity.settingsFragment = new SettingsFragment(activity,
					activity.getGameId(), activity.getServerId(),
					_37WanPayManager.getInstance()
							.getSessionId(), activity.getRoleId(),
					_37WanPayManager.getInstance().getAppKey(),
					_37WanPayManager.getInstance().getChannelId(),
					_37WanPayManager.getInstance().getSdkVersion(),
					_37WanPayManager.getInstance().getPayUrl(),
					_37WanPayManager.getInstance().getExtra(),
					activity.config.getConfig(), activity.userName, activity.token);
		}
		// Settings is refreshed on every show, including the first, whereas the account fragment
		// is shown without a refresh.
		activity.settingsFragment.refresh();
		activity.showFragment(activity.settingsFragment,SettingsFragment.class.getName());
	}

}
