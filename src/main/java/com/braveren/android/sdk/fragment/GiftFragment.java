/*
 * Gift web page: the pay server's gift address with the user name and token first, then game,
 * server, role, client and extra values.
 */
package com.braveren.android.sdk.fragment;

import android.app.Activity;

import com.braveren.android.sdk.util.HttpUtil;

public class GiftFragment extends WebFragment {

	public GiftFragment(Activity activity, String userName, String userToken, String gameId,
			String serverId, String sessionId, String roleId, String appKey, int channelId,
			String sdkVersion, String payUrl, String extra, String name, String token) {
		// Ten keys take ten values by position; name and token take userName and userToken.
		super(HttpUtil.url(payUrl + "gift",
				"name,token,game_id,server_id,session_id,role_id,app_key,channel_id,sdk_version,ext",
				userName, userToken, gameId, serverId, sessionId, roleId, appKey, channelId, sdkVersion, extra));
	}
}
