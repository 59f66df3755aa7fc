/*
 * Lists the payment channels; the clicked position becomes the pay type passed on. Types 4 to 6
 * open the card screen, all others the plain recharge screen.
 */
package com.braveren.android.sdk.ui;

import java.util.Arrays;
import java.util.List;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.braveren.android.sdk.util.RechargeConfig;

public class RechargeSelectActivity extends Activity {

	static List<String> items = Arrays.asList(RechargeConfig.channels);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ListView list = new ListView(this);
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, items));
		list.setOnItemClickListener(new RechargeSelectItemClickListener(this));
		setContentView(list);
	}

	void selectPayChannel(int type) {
		Class<?> screen = type >= 4 && type <= 6 ? RechargeByQuotaActivity.class : RechargeActivity.class;
		startActivity(new Intent(this, screen).putExtra("type", type));
	}

	@Override
	public void onBackPressed() {
		// Reports cancellation before the activity closes; recharge must have set the callback
		// first.
		_37WanPayManager.getInstance().rechargeCallBack.backKey("取消充值");
		super.onBackPressed();
	}
}
