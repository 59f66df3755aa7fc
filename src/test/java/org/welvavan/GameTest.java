/*
 * Base for the Robolectric tests, which drive the platform the way the game's script would. Before
 * each test it empties the list of messages the script received, resets PlatformServer's pay flag
 * and balance, starts that server and builds the game activity through its lifecycle. openLogin
 * sends a login request through doFunction, and settle lets the server's replies reach the main
 * looper. signIn fills and submits the dialog, and lastMessage reads the script's newest message
 * as JSON. Heard gathers SDK callback text for tests that call the pay manager directly.
 */
package org.welvavan;

import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;

import org.cocos2dx.yijianmietian_37.YiJianMieTian;
import org.common.Dispatcher;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.braveren.android.sdk.apinterface.*;

import platform.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {

	protected static final String PAY = "{\"func_name\":\"pay\",\"serverId\":\"s1\",\"userId\":\"r1\",\"outorderid\":\"o1\",\"pext\":\"x\"}";
	protected Activity game;

	@Before
	public void startGame() throws Exception {
		// The message list and server fields are static, so without this reset they would carry
		// over from the previous test.
		Dispatcher.messages.clear();
		PlatformServer.paid = false;
		PlatformServer.balance = 0;
		// start() returns at once when a server already exists, so later tests reuse the one
		// listening on port 8037.
		PlatformServer.start();
		game = Robolectric.buildActivity(YiJianMieTian.class).setup().get();
	}

	/** Lets the server's answers arrive and run. */
	protected static void settle() throws InterruptedException {
		// Polls every 40 ms and returns only after 15 polls in a row find the main looper idle,
		// about 600 ms of quiet; any pending work is run and restarts the count, so replies posted
		// late from the HTTP thread still get handled.
		for (int quiet = 0; quiet < 15; quiet++) {
			Thread.sleep(40);
			if (!shadowOf(Looper.getMainLooper()).isIdle()) {
				shadowOf(Looper.getMainLooper()).idle();
				quiet = 0;
			}
		}
	}

	protected static AlertDialog openLogin() throws Exception {
		PlatformFactory.getPlatform().doFunction("{\"func_name\":\"login\"}");
		settle();
		// Takes the newest AlertDialog shown, so a dialog shown after the login one would be
		// returned instead.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/**
	 * The dialog must hold EditText fields with the ids text1 and text2 for name and password;
	 * once the positive button's work settles, the script's newest message is taken as the login
	 * result.
	 */
	protected static JSONObject signIn(AlertDialog dialog, String name, String password) throws Exception {
		((EditText) dialog.findViewById(android.R.id.text1)).setText(name);
		((EditText) dialog.findViewById(android.R.id.text2)).setText(password);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		settle();
		return lastMessage();
	}

	protected static JSONObject login(String name, String password) throws Exception {
		return signIn(openLogin(), name, password);
	}

	protected static JSONObject lastMessage() throws Exception {
		// With no message received yet, the index is -1 and get throws IndexOutOfBoundsException.
		return new JSONObject(Dispatcher.messages.get(Dispatcher.messages.size() - 1));
	}

	protected static void click(Activity activity, String text) throws InterruptedException {
		ArrayList<View> views = new ArrayList<View>();
		// Collects views whose text contains the given text and clicks the first, so the text
		// should match only one view; with no match, get(0) throws.
		activity.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
		views.get(0).performClick();
		settle();
	}

	protected static String dialogText() {
		ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		// A null title is joined as the word null, giving for example "null|message".
		return dialog.getTitle() + "|" + dialog.getMessage();
	}

	/** Keeps what the SDK tells these callbacks. */
	public static class Heard implements InitCallBack, LoginCallBack, LogoutCallBack, RechargeCallBack {
		/**
		 * Starts empty, so a test can compare exactly what was appended: the apk version on init,
		 * the message on back key and "logout" on logout; the other callbacks add nothing.
		 */
		public String text = "";

		public void initSuccess(String msg, String apkver) { text += apkver; }
		public void initFaile(String errorMsg) { }
		public void loginSuccess(UserAccount account) { }
		public void loginFaile(String errorMsg) { }
		public void backKey(String errorMsg) { text += errorMsg; }
		public void logoutCallBack() { text += "logout"; }
		public void rechargeSuccess(UserAccount account) { }
		public void rechargeFaile(String errorMsg) { }
	}
}
