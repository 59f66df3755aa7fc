/*
 * Account centre web page: the pay server's account address, with game, server, session, role,
 * client, extra and user values as query parameters, loaded by WebFragment.
 */
package com.braveren.android.sdk.fragment;

import android.app.Activity;

import com.braveren.android.sdk.util.HttpUtil;

public class AccountFragment extends WebFragment {

	public AccountFragment(Activity activity, String gameId, String serverId, String sessionId,
			String roleId, String appKey, int channelId, String sdkVersion, String payUrl,
			String extra, String userName, String token) {
		// Keys and values pair up by position, so the key list and the argument list must change
		// together.
		super(HttpUtil.url(payUrl + "account",
				"game_id,server_id,session_id,role_id,app_key,channel_id,sdk_version,ext,name,token",
				gameId, serverId, sessionId, roleId, appKey, channelId, sdkVersion, extra, userName, token));
	}
}
