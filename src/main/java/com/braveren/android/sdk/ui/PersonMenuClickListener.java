/*
 * Handles the person menu entries by lazily building and showing the profile, forum and gift
 * fragments on PersonActivity. Each fragment is created the first time its entry is chosen and
 * kept in an activity field, then shown under its class name as tag. Forum and gift are built from
 * activity ids plus values read from the _37WanPayManager singleton at creation time. Later shows
 * reuse the same instance without refreshing those values. The placeholder entry does nothing.
 */
package com.braveren.android.sdk.ui;

import android.view.View;

import com.braveren.android.sdk.fragment.ForumFragment;
import com.braveren.android.sdk.fragment.GiftFragment;
import com.braveren.android.sdk.fragment.PersonMenuListener;
import com.braveren.android.sdk.fragment.ProfileFragment;

class PersonMenuClickListener implements PersonMenuListener {

	final PersonActivity activity;
	
	PersonMenuClickListener(PersonActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onPlaceholderClick(View v) {
	}

	@Override
	public void showAccountCenter(View v) {
		if (activity.profileFragment == null) {
			// The profile fragment needs only the activity, unlike the other fragments here.
			activity.profileFragment = new ProfileFragment(activity);
		}
		activity.showFragment(activity.profileFragment,ProfileFragment.class.getName());
	}

	@Override
	public void showForum(View v) {
		if (activity.forumFragment == null) {
			// The forum fragment is given no extra value and no user name or token.
			activity.forumFragment = new ForumFragment(activity, activity.getGameId(),
					activity.getServerId(), _37WanPayManager.getInstance()
							.getSessionId(), activity.getRoleId(),
					_37WanPayManager.getInstance().getAppKey(),
					_37WanPayManager.getInstance().getChannelId(),
					_37WanPayManager.getInstance().getSdkVersion(),
					_37WanPayManager.getInstance().getPayUrl());
		}
		activity.showFragment(activity.forumFragment,ForumFragment.class.getName());
	}

	@Override
	public void showGift(View v) {
		if (activity.giftFragment == null) {
			// The gift fragment gets a user name and token twice: first from the pay manager, then
			// again from the activity's own fields.
			activity.giftFragment = new GiftFragment(activity, _37WanPayManager
					.getInstance().getUserName(), _37WanPayManager.getInstance()
					.getUserToken(), activity.getGameId(),
					activity.getServerId(), _37WanPayManager.getInstance()
							.getSessionId(), activity.getRoleId(),
					_37WanPayManager.getInstance().getAppKey(),
					_37WanPayManager.getInstance().getChannelId(),
					_37WanPayManager.getInstance().getSdkVersion(),
					_37WanPayManager.getInstance().getPayUrl(),
					_37WanPayManager.getInstance().getExtra(),
					activity.userName, activity.token);
		}
		activity.showFragment(activity.giftFragment,GiftFragment.class.getName());
	}

}
