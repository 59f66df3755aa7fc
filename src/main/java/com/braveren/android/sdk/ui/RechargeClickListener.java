/*
 * Handles the recharge button: it hides the keyboard, then validates the entered amount through
 * RechargeActivity.isValidAmount. An invalid amount clears both inputs and shows a minimum-amount
 * message. A valid amount builds a confirmation text that depends on payType; wallet payment (type
 * 9) first checks the balance shown on screen. Only when that check passes does a confirmation
 * dialog appear, and its positive button dismisses the dialog and calls activity.recharge().
 */
package com.braveren.android.sdk.ui;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.braveren.android.sdk.util.DialogUtil;

class RechargeClickListener implements View.OnClickListener {

	final RechargeActivity activity;
	
	RechargeClickListener(RechargeActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.hideKeyboard(activity);
		// Validation uses activity.amount, while the wallet branch below reads the raw text of
		// amountInput instead.
		if (!RechargeActivity.isValidAmount(activity,activity.amount)) {
			// 金额不符合要求
			activity.amountInput.setText("");
			activity.cardPasswordInput.setText("");
			// 测试账号允许更低的充值金额
			if ((activity.getUsername().equals("demo_user_a") && activity.getPassword().equals("PASSWORD_PLACEHOLDER_A")) || (activity.getUsername().equals("demo_user_b") && activity.getPassword().equals("PASSWORD_PLACEHOLDER_B"))) {
				DialogUtil.showMessage(activity,"单次充值最低0.01元起，请重新输入金额");
			}else {
				DialogUtil.showMessage(activity,"单次充值最低10元起，请重新输入金额");
			}
			// Returning here means no confirmation dialog opens for an invalid amount.
			return;
		}else {
			// Stays true for every pay type except a wallet payment whose balance is below the
			// amount.
			boolean valid=true;
			String msg = "充值金额:" + activity.amount + "元";
			switch (activity.payType) {
			// Pay types 0 and 1 show identical text with the Alipay balance and card limits.
			case 0:
				msg = "充值金额：" + activity.amount + "元, 请确认您的支付宝余额大于充值金额,"
						+ "否则请您先充值到余额宝！"+"储蓄卡或信用卡支付，单笔限额500元，每日限额500元，每月限额500元";
				break;
			case 1:
				msg = "充值金额：" + activity.amount + "元, 请确认您的支付宝余额大于充值金额,"
						+ "否则请您先充值到余额宝！"+"储蓄卡或信用卡支付，单笔限额500元，每日限额500元，每月限额500元";
				break;
			case 9:
				String tempAmount=activity.amountInput.getText().toString();
				// The balance is recovered from the label by stripping its prefix, unit, spaces
				// and the unknown marker; e.g. "您的钱包余额为: 25.5元" becomes "25.5".
				String tempTotal=activity.walletBalanceView.getText().toString().replace("元", "").replace(" ", "").replace("您的钱包余额为:", "").replace("未知", "");
				// An empty balance or amount is treated as 0, so an unknown balance only passes
				// when the amount is also 0 or empty.
				float total=!TextUtils.isEmpty(tempTotal)?Float.valueOf(tempTotal):0;
				float amount=!TextUtils.isEmpty(tempAmount)?Float.valueOf(tempAmount):0;
				// Example: balance 25.5 and amount 30 gives 25.5 < 30, so valid becomes false and
				// only the insufficient-balance dialog appears.
				if (total<amount) {
					valid=false;
					DialogUtil.showDialog(activity, "请先充值到钱包", "对不起，您的钱包余额不够,请到充值到钱包",
							android.R.drawable.ic_dialog_info,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
								}
							}, null, false);
				}
				break;
			default:
				msg = "充值金额:" + activity.amount + "元";
				break;
			}
			if (valid) {
				DialogUtil.showDialog(activity, "确认支付", msg, activity.iconRes,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								// The recharge starts only from the confirm button; the cancel
								// path passes null and never reaches this call.
								activity.recharge();
							}
						}, null, true);
			}
		}
	}

}
