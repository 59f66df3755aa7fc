/*
 * Checks the platform layer against the local PlatformServer. It covers the pay manager's settings
 * and its init callback, and two sign-ins that get distinct ids and sessions. It also checks the
 * FloatWindow that sign-in adds over the game until destroy removes it. Finally, it covers a
 * refused empty password, an unknown function that sends nothing back, and a login cancelled with
 * the back key.
 */
package org.welvavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.common.Dispatcher;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import android.view.ViewGroup;

import com.braveren.android.sdk.ui._37WanPayManager;

public class PlatformTest extends GameTest {

	@Test
	public void startReadsTheSettings() {
		_37WanPayManager manager = _37WanPayManager.getInstance();
		// The pay URL points at the port PlatformServer listens on.
		assertEquals("YOUR_APP_KEY 2 http://localhost:8037/",
				manager.getAppKey() + " " + manager.getChannelId() + " " + manager.getPayUrl());
		Heard heard = new Heard();
		manager.init(game, Constant.appkey, heard, false, 2);
		// Heard appends only the apk version on init success, so "1.0" shows that init succeeded
		// and reported that version.
		assertEquals("1.0", heard.text);
	}

	@Test
	public void loginAnswersTheScriptAndDestroyRemovesTheFloatWindow() throws Exception {
		ViewGroup screen = (ViewGroup) game.findViewById(android.R.id.content);
		JSONObject first = login("alice", "secret");
		JSONObject second = login("bob", "secret");
		assertEquals(0, first.getInt("resultCode"));
		assertEquals("alice bob", first.getString("name") + " " + second.getString("name"));
		assertNotEquals(first.getInt("uid"), second.getInt("uid"));
		assertNotEquals(first.getString("sessionid"), second.getString("sessionid"));
		assertEquals("FloatWindow", screen.getChildAt(1).getClass().getSimpleName());
		assertEquals(2, screen.getChildCount());
		PlatformFactory.getPlatform().destroy();
		assertEquals(1, screen.getChildCount());
	}

	@Test
	public void refusedUnknownAndCancelledLogins() throws Exception {
		// PlatformServer refuses an empty password, and the script hears only the function type
		// and resultCode 1.
		assertEquals("{\"funcType\":\"login\",\"resultCode\":1}", login("carol", "").toString());
		PlatformFactory.getPlatform().doFunction("{\"func_name\":\"share\"}");
		settle();
		// The one message is that refused login, so the unknown share function sent nothing to the
		// script.
		assertEquals(1, Dispatcher.messages.size());
		Heard heard = new Heard();
		_37WanPayManager.getInstance().login(game, heard);
		// Backing out of the SDK's login dialog reaches Heard.backKey, the only callback here that
		// appends the message it gets.
		ShadowDialog.getLatestDialog().onBackPressed();
		settle();
		assertEquals("取消登录", heard.text);
	}
}
