/*
 * Robolectric tests that drive the SDK screens with a logged-in user: the floating window and its
 * tab bar, the person centre pages, the channel list, the recharge screens and the card help. They
 * use helpers from GameTest (login, settle, click, dialogText, lastMessage, Heard). They also use
 * a test PlatformServer, whose lastRequest, paid and balance fields record and steer the server
 * side. Each test logs in first, so the manager has a session and a floating window.
 */
package com.braveren.android.sdk.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.welvavan.GameTest;
import org.welvavan.PlatformFactory;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import platform.PlatformServer;

public class SdkScreensTest extends GameTest {

	/**
	 * Must match PersonActivity's menu order, since tests click buttons by these titles.
	 */
	private static final String[] MENU = { "个人中心", "论坛", "礼包", "账号", "设置" };
	/**
	 * Fragment class names in menu order, compared by simple name.
	 */
	private static final String[] PAGES = { "ProfileFragment", "ForumFragment", "GiftFragment",
			"AccountFragment", "SettingsFragment" };

	@Test
	public void tapAndLongPressShowTheTabBarBesideTheWindow() throws Exception {
		login("alice", "secret");
		FloatWindow window = _37WanPayManager.getInstance().floatWindow;
		// Press 0 is a tap, down then up 50 ms later; press 1 is a down alone, which becomes a
		// long press once the looper idles a second.
		for (int press = 0; press < 2; press++) {
			// Dismissing first shows that each gesture opens the popup by itself.
			window.popup.dismiss();
			long now = SystemClock.uptimeMillis();
			window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
			if (press == 0) {
				window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			assertTrue(window.popup.isShowing());
		}
		int[] screenPos = new int[2];
		window.getLocationOnScreen(screenPos);
		// The popup's root view carries its window layout params, which hold its actual x and y.
		WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.tabBar.getRootView().getLayoutParams();
		// Expected placement: just right of the window, vertically centred on it. Example: a
		// window at screen y 100 and 60 high, with a bar 40 high, gives y = (int)(100 + 30.0 - 20)
		// = 110.
		assertEquals(window.getMeasuredWidth(), params.x);
		assertEquals((int) (screenPos[1] + window.getMeasuredHeight() / 2.0f - window.tabBar.getMeasuredHeight() / 2), params.y);
		for (int i = 0; i < 3; i++) {
			TextView tab = (TextView) window.tabBar.getChildAt(i);
			assertEquals(MENU[i], tab.getText().toString());
			// Index 1 of getCompoundDrawables is the top drawable, so each tab has an icon above
			// its text.
			assertNotNull(tab.getCompoundDrawables()[1]);
		}
	}

	@Test
	public void tabsOpenThePersonCentreOnTheirPage() throws Exception {
		login("alice", "secret");
		// A pay request first, so the forum address carries server s1 and role r1.
		PlatformFactory.getPlatform().doFunction(PAY);
		settle();
		// Discards the channel list activity that the pay request started.
		shadowOf(game).getNextStartedActivity();
		FloatWindow window = _37WanPayManager.getInstance().floatWindow;
		Fragment shown = null;
		for (int i = 0; i < 3; i++) {
			window.tabBar.getChildAt(i).performClick();
			// The tab click only starts an intent; building the activity from it shows the page
			// the intent names.
			PersonActivity person = Robolectric.buildActivity(PersonActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
			settle();
			shown = person.getFragmentManager().findFragmentById(PersonActivity.CONTAINER_ID);
			assertEquals(PAGES[i], shown.getClass().getSimpleName());
			// Checks the forum address's exact key order and values, session id included.
			if (i == 1) {
				assertEquals("http://localhost:8037/forum?game_id=1001&server_id=s1&session_id="
						+ _37WanPayManager.getInstance().getSessionId() + "&role_id=r1&app_key=YOUR_APP_KEY&channel_id=2&sdk_version=1.0.0",
						shadowOf((WebView) shown.getView()).getLastLoadedUrl());
			}
		}
		// After the loop the gift page is shown; its address starts with the user's name and
		// token.
		assertTrue(shadowOf((WebView) shown.getView()).getLastLoadedUrl().contains("gift?name=alice&token="
				+ _37WanPayManager.getInstance().getUserToken()));
	}

	@Test
	public void personCentreCachesItsPagesAndSettingsLogsOut() throws Exception {
		login("alice", "secret");
		Heard heard = new Heard();
		_37WanPayManager.getInstance().setLogoutCallBackImp(heard);
		// Built without an intent, so it opens on page 0.
		PersonActivity person = Robolectric.buildActivity(PersonActivity.class).setup().get();
		// Clicking each entry twice must keep the same fragment instance in the container.
		for (int i = 0; i < 5; i++) {
			click(person, MENU[i]);
			Fragment first = person.getFragmentManager().findFragmentById(PersonActivity.CONTAINER_ID);
			click(person, MENU[i]);
			assertEquals(PAGES[i], first.getClass().getSimpleName());
			assertSame(first, person.getFragmentManager().findFragmentById(PersonActivity.CONTAINER_ID));
		}
		// A second login while the centre is open; the settings page must then show the new user.
		login("bob", "secret");
		click(person, "设置");
		// Child 0 of the settings layout is the info text view.
		String settings = ((TextView) ((ViewGroup) person.settingsFragment.getView()).getChildAt(0)).getText().toString();
		assertTrue(settings.startsWith("当前账号：bob") && settings.contains("game_id=1001"));
		// Logout must reach the callback, remove the floating window and finish the person centre.
		click(person, "退出登录");
		assertEquals("logout", heard.text);
		assertNull(_37WanPayManager.getInstance().floatWindow);
		assertTrue(person.isFinishing());
	}

	/** The script's pay request, then a click on this channel in the list. */
	private RechargeActivity payWith(int type) throws Exception {
		PlatformFactory.getPlatform().doFunction(PAY);
		settle();
		// The pay request started the channel list; the list activity is built from that intent.
		Activity list = Robolectric.buildActivity(RechargeSelectActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
		ListView channels = (ListView) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0);
		// Ten channels, one per RechargeConfig entry.
		assertEquals(10, channels.getAdapter().getCount());
		shadowOf(channels).performItemClick(type);
		// The clicked channel started the plain or the card screen; the class is read from the
		// intent.
		Intent intent = shadowOf(list).getNextStartedActivity();
		RechargeActivity screen = (RechargeActivity) Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
		// Lets the recharge detail and balance requests answer before the screen is used.
		settle();
		return screen;
	}

	private void confirm(RechargeActivity screen, String amount) throws Exception {
		// Types the amount, presses confirm, accepts the confirmation dialog and waits for the pay
		// reply.
		screen.amountInput.setText(amount);
		click(screen, "确认充值");
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		settle();
	}

	@Test
	public void channelListOpensEachChannelAndBackKeyAnswers() throws Exception {
		login("alice", "secret");
		// Types 4 to 6 must open the card screen, the rest the plain one.
		for (int type = 0; type < 10; type++) {
			RechargeActivity screen = payWith(type);
			assertEquals(type, screen.payType);
			assertEquals(type >= 4 && type <= 6, screen instanceof RechargeByQuotaActivity);
		}
		Heard heard = new Heard();
		// A direct recharge call sets the callback that the back key answers.
		_37WanPayManager.getInstance().recharge(game, "s1", "r1", "o2", "x", heard);
		Robolectric.buildActivity(RechargeSelectActivity.class, shadowOf(game).getNextStartedActivity()).setup().get().onBackPressed();
		assertEquals("取消充值", heard.text);
	}

	@Test
	public void rechargeScreenChecksTheAmountAndAnswersTheScript() throws Exception {
		JSONObject account = login("alice", "secret");
		RechargeActivity screen = payWith(0);
		// 5 yuan at the server's ratio previews as 50 coins.
		screen.amountInput.setText("5");
		assertEquals("可获得50元宝", screen.infoView.getText().toString());
		click(screen, "确认充值");
		// Below the 10 yuan minimum: the field is cleared and a message dialog appears.
		assertEquals("", screen.amountInput.getText().toString());
		assertEquals("|单次充值最低10元起，请重新输入金额", dialogText());
		confirm(screen, "20");
		assertTrue(dialogText().startsWith("确认支付|充值金额：20元, 请确认您的支付宝余额"));
		// Before the server reports payment, the game receives a pay message with resultCode 1,
		// and the request carried the order, extra, amount and type.
		assertEquals("{\"funcType\":\"pay\",\"resultCode\":1}", lastMessage().toString());
		assertTrue(PlatformServer.lastRequest.contains("&order_id=o1&ext=x&amount=20&type=0"));
		// From here the server reports payment, and the game gets resultCode 0 with the account's
		// name and uid.
		PlatformServer.paid = true;
		confirm(payWith(0), "20");
		JSONObject paid = lastMessage();
		assertEquals("0" + account.getString("name") + account.getInt("uid"), paid.getInt("resultCode") + paid.getString("name") + paid.getInt("uid"));
		PlatformFactory.getPlatform().doFunction(PAY);
		PlatformFactory.getPlatform().doFunction(PAY.replace("o1", "o2"));
		// Two pay requests back to back: after a single main-thread task runs, the stored order id
		// is still the first one.
		shadowOf(Looper.getMainLooper()).runOneTask();
		assertEquals("o1", _37WanPayManager.getInstance().outorderid);
	}

	@Test
	public void walletNeedsItsBalanceAndDemoAccountsPayLess() throws Exception {
		// A demo account, so the minimum drops to 0.01.
		login("demo_user_a", "PASSWORD_PLACEHOLDER_A");
		RechargeActivity screen = payWith(9);
		// The balance request has already answered with 0.
		assertEquals("您的钱包余额为:0元", screen.walletBalanceView.getText().toString());
		// The empty amount parses as 0, under the 0.01 minimum.
		click(screen, "确认充值");
		assertEquals("|单次充值最低0.01元起，请重新输入金额", dialogText());
		screen.amountInput.setText("0.5");
		click(screen, "确认充值");
		// 0.5 passes the minimum but is more than the zero balance.
		assertTrue(dialogText().startsWith("请先充值到钱包|"));
		PlatformServer.balance = 100;
		// With 100 in the wallet, 20 goes straight to confirmation.
		screen = payWith(9);
		screen.amountInput.setText("20");
		click(screen, "确认充值");
		assertEquals("确认支付|充值金额:20元", dialogText());
	}

	@Test
	public void cardScreensShowTheirHelpAndPay() throws Exception {
		login("alice", "secret");
		String[] titles = { "移动卡充值说明|", "联通卡充值说明|", "盛大卡充值说明|" };
		// Each card type has its own help title; the HTML is rendered, so no <p> tag remains.
		for (int type = 4; type <= 6; type++) {
			click(payWith(type), "查看充值说明");
			assertTrue(dialogText().startsWith(titles[type - 4]));
			assertFalse(dialogText().contains("<p>"));
		}
		// A card type 5 payment: the card text ends the request and the server reports it paid.
		PlatformServer.paid = true;
		RechargeActivity screen = payWith(5);
		screen.cardPasswordInput.setText("1234");
		confirm(screen, "50");
		assertTrue(PlatformServer.lastRequest.endsWith("&type=5&card=1234"));
		assertEquals(0, lastMessage().getInt("resultCode"));
	}
}
