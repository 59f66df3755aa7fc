/*
 * Builds the horizontal strip of three tab buttons shown by the floating window, in account,
 * forum, gift order. Each button gets its label, black text and a top icon looked up by drawable
 * name through ResourceUtil. Each button also gets a click listener that holds this tab bar, which
 * gives it a route back to the owning FloatWindow through the window field.
 */
package com.braveren.android.sdk.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.braveren.android.sdk.util.ResourceUtil;

/**
 * @category 浮动窗口选项卡调转标签
 */
class FloatWindowTabBar extends LinearLayout {

	/**
	 * Owning floating window; it supplies the context, dp conversion and the button background,
	 * and click listeners reach it through this field.
	 */
	final FloatWindow window;
	
	private FloatWindowTabButton accountButton;
	private FloatWindowTabButton forumButton;
	private FloatWindowTabButton giftButton;

	public FloatWindowTabBar(FloatWindow window,Context context) {
		super(context);
		this.window = window;
		setGravity(Gravity.CENTER);
		setOrientation(LinearLayout.HORIZONTAL);
		accountButton = new FloatWindowTabButton(window,window.context);
		forumButton = new FloatWindowTabButton(window,window.context);
		// Only the forum and gift buttons get a fixed 60dp width; the account button sizes to its
		// longer label plus padding.
		forumButton.setWidth((int)FloatWindow.dpToPx(window,60));
		giftButton = new FloatWindowTabButton(window,window.context);
		giftButton.setWidth((int)FloatWindow.dpToPx(window,60));
		accountButton.setText("个人中心");
		accountButton.setTextColor(Color.BLACK);
		forumButton.setText("论坛");
		forumButton.setTextColor(Color.BLACK);
		giftButton.setText("礼包");
		giftButton.setTextColor(Color.BLACK);
		// Drawable ids are resolved by name at runtime, so these names must exist in the host
		// app's drawable resources.
		accountButton.setIcon(getResources().getDrawable(ResourceUtil.getDrawableId(window.context, "sq_float_account")));
		forumButton.setIcon(getResources().getDrawable(ResourceUtil.getDrawableId(window.context, "sq_float_forum")));
		giftButton.setIcon(getResources().getDrawable(ResourceUtil.getDrawableId(window.context, "sq_float_gift")));
		// Insertion order sets the left-to-right order in this horizontal layout.
		addView(accountButton);
		addView(forumButton);
		addView(giftButton);
		accountButton.setOnClickListener(new AccountTabClickListener(this));
		forumButton.setOnClickListener(new ForumTabClickListener(this));
		giftButton.setOnClickListener(new GiftTabClickListener(this));
	}

}
