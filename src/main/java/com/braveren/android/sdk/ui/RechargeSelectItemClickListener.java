/*
 * Turns a tap in the pay-method list into a channel choice on RechargeSelectActivity. The label at
 * the tapped position in the static items list is compared with each of RechargeConfig.channels[0]
 * to [9]. selectPayChannel receives the index of every match, so list position and channel index
 * can differ.
 */
package com.braveren.android.sdk.ui;

import android.view.View;
import android.widget.AdapterView;

import com.braveren.android.sdk.util.RechargeConfig;

/**
 * @category 设置充值方式列表事件
 */
class RechargeSelectItemClickListener implements AdapterView.OnItemClickListener {

	final RechargeSelectActivity activity;

	RechargeSelectItemClickListener(RechargeSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The label, not the position, selects the channel; e.g. if items.get(2) equals
		// channels[5], selectPayChannel(5) is called.
		String str = RechargeSelectActivity.items.get(position);
		// Every comparison runs even after a match, so a label that appears twice in channels
		// triggers two selections, and a label that matches none triggers nothing.
		if (RechargeConfig.channels[0].equals(str))
			activity.selectPayChannel(0);
		if (RechargeConfig.channels[1].equals(str))
			activity.selectPayChannel(1);
		if (RechargeConfig.channels[2].equals(str))
			activity.selectPayChannel(2);
		if (RechargeConfig.channels[3].equals(str))
			activity.selectPayChannel(3);
		if (RechargeConfig.channels[4].equals(str))
			activity.selectPayChannel(4);
		if (RechargeConfig.channels[5].equals(str))
			activity.selectPayChannel(5);
		if (RechargeConfig.channels[6].equals(str))
			activity.selectPayChannel(6);
		if (RechargeConfig.channels[7].equals(str))
			activity.selectPayChannel(7);
		if (RechargeConfig.channels[8].equals(str))
			activity.selectPayChannel(8);
		if (RechargeConfig.channels[9].equals(str))
			activity.selectPayChannel(9);
	}

}
