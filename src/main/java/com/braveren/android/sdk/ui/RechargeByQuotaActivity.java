/*
 * Card payment screen: the recharge screen with the card password field shown, plus a button that
 * opens a help dialog. showTipDialog shows the given HTML rendered as formatted text, with a
 * single confirm button.
 */
package com.braveren.android.sdk.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;

/**
 * @category 充值卡充值：卡密和充值说明
 */
public class RechargeByQuotaActivity extends RechargeActivity {

	int cardType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		cardType = payType;
		cardPasswordInput.setVisibility(View.VISIBLE);
		Button tip = new Button(this);
		tip.setText("查看充值说明");
		tip.setOnClickListener(new RechargeByQuotaTipClickListener(this));
		layout.addView(tip);
	}

	void showTipDialog(Context context, String title, String html) {
		new AlertDialog.Builder(context).setTitle(title).setMessage(Html.fromHtml(html))
				.setPositiveButton("确定", null).show();
	}
}
