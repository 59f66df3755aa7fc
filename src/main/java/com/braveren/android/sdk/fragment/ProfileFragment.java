/*
 * Profile page of the person centre: a plain text view with the user name from the manager and the
 * server and role ids from the activity.
 */
package com.braveren.android.sdk.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braveren.android.sdk.ui.PersonActivity;
import com.braveren.android.sdk.ui._37WanPayManager;

/**
 * @category 个人中心：账号、区服、角色
 */
public class ProfileFragment extends Fragment {

	private final String text;

	/**
	 * The text is fixed here, so a fragment already built keeps it; server and role are empty
	 * until the first recharge call sets them.
	 */
	public ProfileFragment(PersonActivity activity) {
		text = "账号：" + _37WanPayManager.getInstance().getUserName() + "\n区服："
				+ activity.getServerId() + "\n角色：" + activity.getRoleId();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		TextView view = new TextView(getActivity());
		view.setText(text);
		return view;
	}
}
