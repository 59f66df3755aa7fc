/*
 * Indexes 4 to 6 are the card types and 9 is the wallet, as the recharge screens check.
 */
package com.braveren.android.sdk.util;

/**
 * @category 充值方式，下标即支付类型
 */
public class RechargeConfig {
	public static final String[] channels = { "支付宝", "支付宝网页", "财付通", "银联", "移动充值卡",
			"联通充值卡", "盛大卡", "微信支付", "短信支付", "钱包" };
}
