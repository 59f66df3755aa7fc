/*
 * Process-wide entry point of the SDK, shared as a lazily created singleton. init reads pay_url
 * and game_id from the asset configuration, and login, recharge and the web pages build their
 * addresses from them, so init must run first. login shows a name and password dialog and sends
 * them to the server. On success it keeps the session, token and user data and adds the floating
 * window to the activity. recharge stores the order details that the recharge screens read, then
 * opens the channel list; exitSDK and logout remove the window and clear the session.
 */
package com.braveren.android.sdk.ui;

import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager.NameNotFoundException;
import android.text.InputType;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.braveren.android.sdk.apinterface.InitCallBack;
import com.braveren.android.sdk.apinterface.LoginCallBack;
import com.braveren.android.sdk.apinterface.LogoutCallBack;
import com.braveren.android.sdk.apinterface.RechargeCallBack;
import com.braveren.android.sdk.apinterface.UserAccount;
import com.braveren.android.sdk.util.HttpUtil;
import com.braveren.android.sdk.util.LogUtil;
import com.braveren.android.sdk.util.RequestCallback;
import com.braveren.android.sdk.util.SdkConfig;

/**
 * @category 支付SDK入口：初始化、登录、充值、退出
 */
public class _37WanPayManager {

	private static final String SDK_VERSION = "1.0.0";
	/**
	 * Created on the first getInstance call and kept in this static field afterwards.
	 */
	private static _37WanPayManager instance;

	private String appKey;
	private int channelId;
	private String payUrl;
	String gameId;
	/**
	 * Start empty rather than null, so the profile and settings pages can show them before any
	 * login.
	 */
	String userName = "";
	String password = "";
	private int uid;
	private int time;
	private String sessionId;
	private String token;
	/**
	 * Empty until the first recharge call; the person centre shows these.
	 */
	String serverId = "";
	String roleId = "";
	String outorderid;
	private String extra;
	RechargeCallBack rechargeCallBack;
	private LogoutCallBack logoutCallBack;
	FloatWindow floatWindow;

	public static _37WanPayManager getInstance() {
		if (instance == null) {
			instance = new _37WanPayManager();
		}
		return instance;
	}

	public void init(Activity activity, String appKey, InitCallBack callBack, boolean debug,
			int channelId) {
		this.appKey = appKey;
		this.channelId = channelId;
		// The flag switches LogUtil output for the whole process.
		LogUtil.debug = debug;
		Properties config = new SdkConfig(activity).getConfig();
		// A missing or unreadable configuration file fails init before any value from it is
		// stored.
		if (config == null) {
			callBack.initFaile("读取配置失败");
			return;
		}
		payUrl = config.getProperty("pay_url");
		gameId = config.getProperty("game_id");
		try {
			// The app's own version name is the second argument; if the package lookup fails, the
			// failure callback runs instead.
			callBack.initSuccess("初始化成功", activity.getPackageManager()
					.getPackageInfo(activity.getPackageName(), 0).versionName);
		} catch (NameNotFoundException e) {
			callBack.initFaile(e.toString());
		}
	}

	public void login(final Activity activity, final LoginCallBack callBack) {
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		final EditText nameInput = new EditText(activity);
		nameInput.setId(android.R.id.text1);
		nameInput.setHint("账号");
		final EditText passwordInput = new EditText(activity);
		passwordInput.setId(android.R.id.text2);
		passwordInput.setHint("密码");
		passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		layout.addView(nameInput);
		layout.addView(passwordInput);
		new AlertDialog.Builder(activity).setTitle("账号登录").setView(layout)
				.setPositiveButton("登录", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						final String name = nameInput.getText().toString();
						final String pwd = passwordInput.getText().toString();
						// The callbacks below run on the main thread once the request finishes.
						HttpUtil.get(HttpUtil.url(payUrl + "login", "name,password,game_id", name, pwd,
								gameId), new RequestCallback() {
							@Override
							public void onResult(Object obj) {
								try {
									JSONObject json = (JSONObject) obj;
									// data is read before the code check, so a reply without it
									// fails through the JSONException branch whatever its code.
									JSONObject data = json.getJSONObject("data");
									if (json.getInt("code") != 1) {
										callBack.loginFaile(data.getString("msg"));
										return;
									}
									// Clears any earlier window and session before storing the new
									// ones, so a second login replaces the old window instead of
									// adding another.
									exitSDK();
									userName = name;
									password = pwd;
									uid = data.getInt("uid");
									time = data.getInt("time");
									sessionId = data.getString("session");
									token = data.getString("token");
									floatWindow = new FloatWindow(activity);
									activity.addContentView(floatWindow, new ViewGroup.LayoutParams(
											ViewGroup.LayoutParams.WRAP_CONTENT,
											ViewGroup.LayoutParams.WRAP_CONTENT));
									// Runs last, after every field is set, so the callback sees
									// the new account.
									callBack.loginSuccess(account());
								} catch (JSONException e) {
									callBack.loginFaile(e.toString());
								}
							}

							@Override
							public void onError(String msg) {
								callBack.loginFaile(msg);
							}
						});
					}
				}).setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						// Only cancelling the dialog, for example with the back key, reports
						// cancellation.
						callBack.backKey("取消登录");
					}
				}).show();
	}

	UserAccount account() {
		// A new object each call, built from the current fields; after exitSDK its session is
		// null.
		return new UserAccount(userName, uid, time, sessionId);
	}

	public void recharge(Activity activity, String serverId, String userId, String outorderid,
			String pext, RechargeCallBack callBack) {
		// These stay set after the payment until the next call overwrites them; userId is stored
		// as roleId.
		this.serverId = serverId;
		this.roleId = userId;
		this.outorderid = outorderid;
		this.extra = pext;
		this.rechargeCallBack = callBack;
		activity.startActivity(new Intent(activity, RechargeSelectActivity.class));
	}

	public void setLogoutCallBackImp(LogoutCallBack logoutCallBack) {
		this.logoutCallBack = logoutCallBack;
	}

	public void exitSDK() {
		if (floatWindow != null) {
			// Dismisses the tab bar popup before removing the window from its parent view.
			floatWindow.popup.dismiss();
			((ViewGroup) floatWindow.getParent()).removeView(floatWindow);
			floatWindow = null;
		}
		// The user name and password stay; only the session and token are cleared.
		sessionId = null;
		token = null;
	}

	public void logout() {
		exitSDK();
		// The callback is optional; without one, logout only clears the window and session.
		if (logoutCallBack != null) {
			logoutCallBack.logoutCallBack();
		}
	}

	public String getSessionId() {
		return sessionId;
	}

	public String getAppKey() {
		return appKey;
	}

	public int getChannelId() {
		return channelId;
	}

	public String getSdkVersion() {
		return SDK_VERSION;
	}

	public String getPayUrl() {
		return payUrl;
	}

	public String getExtra() {
		return extra;
	}

	public String getUserName() {
		return userName;
	}

	public String getUserToken() {
		return token;
	}
}
