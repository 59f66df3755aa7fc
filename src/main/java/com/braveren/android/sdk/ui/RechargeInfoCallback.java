/*
 * Receives the recharge info response and copies its coin name and ratio into RechargeActivity.
 * After that it asks the activity to show recharge info for the current amount. A response without
 * code 1 only logs the server message. Errors and a null response leave the activity unchanged.
 */
package com.braveren.android.sdk.ui;

import org.json.JSONException;
import org.json.JSONObject;

import com.braveren.android.sdk.util.LogUtil;
import com.braveren.android.sdk.util.RequestCallback;

class RechargeInfoCallback implements RequestCallback {

	final RechargeActivity activity;
	
	RechargeInfoCallback(RechargeActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onResult(Object obj) {
		// The result object is cast straight to JSONObject with no type check.
		JSONObject json = (JSONObject) obj;
		handleRechargeInfo(json);
	}

	@Override
	public void onError(String msg) {

	}
	
	public void handleRechargeInfo(JSONObject json) {
		try {
			// coinName and ratio are assigned before showRechargeInfo, which needs both.
			if (json != null && json.getInt("code") == 1) {
				activity.coinName = json.getJSONObject("data").getString("coin_name");
				activity.ratio = json.getJSONObject("data").getInt("ratio");
				activity.showRechargeInfo(activity,activity.amount);
			} else if (json != null) {
				// For any code other than 1, the message is read from data.msg; a missing field
				// lands in the JSONException branch.
				LogUtil.log("RechargeActivity", json.getJSONObject("data").getString("msg"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
			LogUtil.log("RechargeActivity", "JSONException");
		}
	}

}
