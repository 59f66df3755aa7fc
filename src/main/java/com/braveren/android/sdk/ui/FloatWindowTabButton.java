/*
 * Styles a text view as a floating-window tab: centred 10sp text, dp-based padding, the window's
 * background drawable, and an optional icon drawn above the label. The tab bar sets the real text,
 * color and icon after construction.
 */
package com.braveren.android.sdk.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * @category 浮动窗口选项卡标签按钮
 */
class FloatWindowTabButton extends TextView {

	final FloatWindow window;

	public FloatWindowTabButton(FloatWindow window,Context context) {
		super(context);
		this.window = window;
		// FloatWindowTabBar replaces this color with Color.BLACK for each of its three buttons.
		setTextColor(0x525252);
		setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0f);
		setGravity(Gravity.CENTER);
		// Padding is 12dp left and right, 5dp top and 3dp bottom, converted to pixels and
		// truncated to int.
		float padLeft = FloatWindow.dpToPx(window,12);
		float padTop = FloatWindow.dpToPx(window,5);
		float padRight = FloatWindow.dpToPx(window,12);
		float padBottom = FloatWindow.dpToPx(window,3);
		// setBackground exists only from API 16 (Jelly Bean); older devices use the deprecated
		// setBackgroundDrawable.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			setBackground(window.getBackgroundDrawable());
		}else {
			setBackgroundDrawable(window.getBackgroundDrawable());
		}
		setPadding((int) padLeft, (int) padTop, (int) padRight,(int) padBottom);
	}

	public void setIcon(Drawable icon) {
		// The icon goes in the top slot, sized to its intrinsic bounds, so it stacks above the
		// centred text.
		setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
	}

	@Override
	public void setBackground(Drawable background) {
		super.setBackground(background);
	}
}
