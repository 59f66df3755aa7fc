/*
 * Settings page of the person centre: the current user name, each key=value pair of the given
 * configuration, and a logout button. onCreateView builds the views and calls refresh; refresh can
 * run again later to show a new user, and does nothing before the views exist. The logout button
 * logs out through the manager and then closes the hosting activity.
 */
package com.braveren.android.sdk.fragment;

import java.util.Properties;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braveren.android.sdk.ui._37WanPayManager;

/**
 * @category 设置：配置、当前账号、退出登录
 */
public class SettingsFragment extends Fragment {

	private final Properties config;
	private TextView infoView;

	public SettingsFragment(Activity activity, String gameId, String serverId, String sessionId,
			String roleId, String appKey, int channelId, String sdkVersion, String payUrl,
			String extra, Properties config, String userName, String token) {
		this.config = config;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		LinearLayout layout = new LinearLayout(getActivity());
		layout.setOrientation(LinearLayout.VERTICAL);
		infoView = new TextView(getActivity());
		layout.addView(infoView);
		Button logout = new Button(getActivity());
		logout.setText("退出登录");
		logout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				_37WanPayManager.getInstance().logout();
				// finish runs after logout, so the logout callback has already run when the
				// activity starts closing.
				getActivity().finish();
			}
		});
		layout.addView(logout);
		refresh();
		return layout;
	}

	/** Shows the current account and the settings, once the view exists. */
	public void refresh() {
		if (infoView == null) {
			return;
		}
		StringBuilder text = new StringBuilder("当前账号：" + _37WanPayManager.getInstance().getUserName());
		// Needs a non-null configuration; stringPropertyNames has no fixed order, so lines may
		// appear in any order.
		for (String key : config.stringPropertyNames()) {
			text.append('\n').append(key).append('=').append(config.getProperty(key));
		}
		infoView.setText(text);
	}
}
