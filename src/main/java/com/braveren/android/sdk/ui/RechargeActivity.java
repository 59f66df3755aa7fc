/*
 * Payment screen for one pay type, read from the intent extra type and numbered as in
 * RechargeConfig.channels. It builds an amount field, a hidden card password field, a coin
 * preview, a wallet balance line and a confirm button, then asks the server for this type's
 * recharge details. The wallet type 9 also fetches the balance. A watcher copies each amount edit
 * into amount and refreshes the preview. recharge sends the pay request with the order details the
 * manager stored, reports the answer to the manager's recharge callback and closes the screen.
 */
package com.braveren.android.sdk.ui;

import org.json.JSONException;
import org.json.JSONObject;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braveren.android.sdk.util.HttpUtil;
import com.braveren.android.sdk.util.RequestCallback;

public class RechargeActivity extends Activity {

	int payType;
	/**
	 * Starts empty and mirrors the amount field after every edit; recharge sends this string as
	 * typed.
	 */
	String amount = "";
	EditText amountInput;
	EditText cardPasswordInput;
	TextView walletBalanceView;
	int iconRes = android.R.drawable.ic_dialog_info;
	/**
	 * Null until set; while it is null showRechargeInfo leaves the preview blank.
	 */
	String coinName;
	int ratio;
	LinearLayout layout;
	TextView infoView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Defaults to 0, the first channel, when the extra is missing.
		payType = getIntent().getIntExtra("type", 0);
		_37WanPayManager manager = _37WanPayManager.getInstance();
		layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		amountInput = new EditText(this);
		amountInput.setHint("充值金额（元）");
		// Number keyboard with a decimal point, so amounts such as 0.5 can be typed.
		amountInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		amountInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Runs for every change, including setText calls from code.
				amount = s.toString();
				showRechargeInfo(RechargeActivity.this, amount);
			}
		});
		layout.addView(amountInput);
		cardPasswordInput = new EditText(this);
		cardPasswordInput.setHint("充值卡密码");
		// Hidden here; the card subclass shows it after this method returns.
		cardPasswordInput.setVisibility(View.GONE);
		layout.addView(cardPasswordInput);
		infoView = new TextView(this);
		layout.addView(infoView);
		walletBalanceView = new TextView(this);
		walletBalanceView.setText("您的钱包余额为:未知");
		layout.addView(walletBalanceView);
		Button pay = new Button(this);
		pay.setText("确认充值");
		pay.setOnClickListener(new RechargeClickListener(this));
		layout.addView(pay);
		setContentView(layout);
		// Requests run on background threads and answer on the main thread after onCreate has
		// returned, so the views they touch already exist.
		HttpUtil.get(HttpUtil.url(manager.getPayUrl() + "rechargeinfo", "game_id,type",
				manager.gameId, payType), new RechargeInfoCallback(this));
		// Only the wallet, type 9, shows a balance; other types hide the line and skip the balance
		// request.
		if (payType != 9) {
			walletBalanceView.setVisibility(View.GONE);
			return;
		}
		HttpUtil.get(HttpUtil.url(manager.getPayUrl() + "balance", "name,session", manager.userName,
				manager.getSessionId()), new RequestCallback() {
			@Override
			public void onResult(Object obj) {
				JSONObject json = (JSONObject) obj;
				// Any other code, or a network error, leaves the line at its unknown text.
				if (json.optInt("code") == 1) {
					walletBalanceView.setText("您的钱包余额为:" + json.optJSONObject("data").opt("balance") + "元");
				}
			}

			@Override
			public void onError(String msg) {
			}
		});
	}

	/**
	 * Unparsable text, including the empty string, counts as 0.
	 */
	private static float toFloat(String amount) {
		try {
			return Float.parseFloat(amount);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** At least 10 yuan; the two demo accounts may pay from 0.01. */
	static boolean isValidAmount(RechargeActivity activity, String amount) {
		// Example: 5 fails for a normal user; 0.5 passes only when both the name and the stored
		// password match one demo pair.
		float value = toFloat(amount);
		String name = activity.getUsername();
		String password = activity.getPassword();
		boolean demo = name.equals("demo_user_a") && password.equals("PASSWORD_PLACEHOLDER_A")
				|| name.equals("demo_user_b") && password.equals("PASSWORD_PLACEHOLDER_B");
		// && binds tighter than ||, so this reads value >= 10, or demo and value >= 0.01.
		return value >= 10 || demo && value >= 0.01f;
	}

	void hideKeyboard(Activity activity) {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
		// Uses the amount field's window token, so the field must be attached to the window.
		imm.hideSoftInputFromWindow(amountInput.getWindowToken(), 0);
	}

	/** What the amount buys in the game's coins, once the server has named them. */
	void showRechargeInfo(RechargeActivity activity, String amount) {
		if (activity.coinName != null) {
			// Example: amount 5 with ratio 10 gives round(50.0) = 50 coins; unparsable text gives
			// 0.
			activity.infoView.setText("可获得" + Math.round(toFloat(amount) * activity.ratio) + activity.coinName);
		}
	}

	String getUsername() {
		return _37WanPayManager.getInstance().userName;
	}

	String getPassword() {
		return _37WanPayManager.getInstance().password;
	}

	void recharge() {
		final _37WanPayManager manager = _37WanPayManager.getInstance();
		// Keys and values line up by position; card carries the card field's text, empty on
		// screens where that field stays hidden.
		HttpUtil.get(HttpUtil.url(manager.getPayUrl() + "pay",
				"name,session,server_id,role_id,order_id,ext,amount,type,card", manager.userName,
				manager.getSessionId(), manager.serverId, manager.roleId, manager.outorderid,
				manager.getExtra(), amount, payType, cardPasswordInput.getText()), new RequestCallback() {
			@Override
			public void onResult(Object obj) {
				JSONObject json = (JSONObject) obj;
				try {
					// Code 1 means paid; any other code reads the message from data.msg, and a
					// reply lacking these fields is reported as a failure with the exception text.
					if (json.getInt("code") == 1) {
						manager.rechargeCallBack.rechargeSuccess(manager.account());
					} else {
						manager.rechargeCallBack.rechargeFaile(json.getJSONObject("data").getString("msg"));
					}
				} catch (JSONException e) {
					manager.rechargeCallBack.rechargeFaile(e.toString());
				}
				// The screen closes whatever the outcome, after the callback has run.
				finish();
			}

			@Override
			public void onError(String msg) {
				manager.rechargeCallBack.rechargeFaile(msg);
				finish();
			}
		});
	}
}
