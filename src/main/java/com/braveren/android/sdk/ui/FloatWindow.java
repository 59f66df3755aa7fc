package com.braveren.android.sdk.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.braveren.android.sdk.util.ResourceUtil;

/**
 * @category 游戏画面上的浮动窗口，点击或长按显示选项卡
 */
class FloatWindow extends ImageView {

	final Context context;
	final FloatWindowTabBar tabBar;
	int tabOffset;
	final PopupWindow popup;
	private final GestureDetector detector;

	FloatWindow(Context context) {
		super(context);
		this.context = context;
		setImageResource(ResourceUtil.getDrawableId(context, "sq_float_window"));
		// The detector only sees touches that onTouchEvent passes to it.
		detector = new GestureDetector(context, new FloatWindowGestureListener(this));
		tabBar = new FloatWindowTabBar(this, context);
		// Measured once, so that the first placement already centres the bar.
		tabBar.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
		popup = new PopupWindow(tabBar, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		detector.onTouchEvent(event);
		// Consuming every touch lets the detector see the whole sequence, including the up event.
		return true;
	}

	static float dpToPx(FloatWindow window, float dp) {
		// Example: 10 dp at density 2.0 gives 20 px.
		return dp * window.context.getResources().getDisplayMetrics().density;
	}

	static void updatePosition(FloatWindow window, int x, int y) {
		if (window.popup.isShowing()) {
			// -1 for width and height keeps the popup's current size.
			window.popup.update(x, y, -1, -1);
		} else {
			// With LEFT|TOP gravity, x and y count from the top-left corner.
			window.popup.showAtLocation(window, Gravity.LEFT | Gravity.TOP, x, y);
		}
	}

	/** A new one each call: a drawable can't be the background of two views. */
	StateListDrawable getBackgroundDrawable() {
		StateListDrawable drawable = new StateListDrawable();
		// The first matching state wins, so pressed must come before the empty set, which matches
		// everything.
		drawable.addState(new int[] { android.R.attr.state_pressed }, new ColorDrawable(0xFFBBBBBB));
		drawable.addState(new int[0], new ColorDrawable(0xFFF2F2F2));
		return drawable;
	}

	/** Hides the tab bar and opens the person centre on a page, its index in the menu. */
	void openPerson(int page) {
		// The bar is dismissed first, so it does not stay over the game.
		popup.dismiss();
		context.startActivity(new Intent(context, PersonActivity.class).putExtra("page", page));
	}
}
