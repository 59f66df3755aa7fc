/*
 * Helpers that build and show an alert dialog at once: a message with one confirm button, or a
 * titled dialog with an icon, confirm and cancel buttons and a cancelable flag. A null listener
 * just closes the dialog when its button is pressed.
 */
package com.braveren.android.sdk.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class DialogUtil {

	public static void showMessage(Context context, String msg) {
		new AlertDialog.Builder(context).setMessage(msg).setPositiveButton("确定", null).show();
	}

	public static void showDialog(Context context, String title, String msg, int icon,
			DialogInterface.OnClickListener positive, DialogInterface.OnClickListener negative,
			boolean cancelable) {
		new AlertDialog.Builder(context).setTitle(title).setMessage(msg).setIcon(icon)
				.setPositiveButton("确定", positive).setNegativeButton("取消", negative)
				.setCancelable(cancelable).show();
	}
}
