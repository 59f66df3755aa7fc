/*
 * Forum web page, loaded from the pay server's forum address with game, server, session, role and
 * client details as query parameters.
 */
package com.braveren.android.sdk.fragment;

import android.app.Activity;

import com.braveren.android.sdk.util.HttpUtil;

public class ForumFragment extends WebFragment {

	public ForumFragment(Activity activity, String gameId, String serverId, String sessionId,
			String roleId, String appKey, int channelId, String sdkVersion, String payUrl) {
		super(HttpUtil.url(payUrl + "forum", "game_id,server_id,session_id,role_id,app_key,channel_id,sdk_version",
				gameId, serverId, sessionId, roleId, appKey, channelId, sdkVersion));
	}
}
