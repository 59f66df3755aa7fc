/*
 * Moves the floating window when it is long-pressed or single-tapped, so that its tab bar lines up
 * beside it. Both handlers compute the same target: x comes from the window's measured width, and
 * y centres the tab bar on the window's current screen top. When tabOffset is non-zero, y is
 * raised by a further tabOffset/2.8. The pair is then passed to FloatWindow.updatePosition.
 */
package com.braveren.android.sdk.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

class FloatWindowGestureListener extends GestureDetector.SimpleOnGestureListener {
	
	final FloatWindow window;
	
	FloatWindowGestureListener(FloatWindow window){
		this.window=window;
	}
	
	@Override
	public void onLongPress(MotionEvent e) {
		// getLocationOnScreen fills index 0 with x and index 1 with y; only the y entry is used
		// below.
		int[] screenPos = new int[2];
		window.getLocationOnScreen(screenPos);
		int x, y;
		// Centre the tab bar vertically on the float window
		if (window.tabOffset == 0) {
			// The tab bar height is halved with integer division before subtraction; e.g. screen y
			// 100, window height 80, bar height 51 gives 100 + 40.0 - 25 = 115.
			y = (int) (screenPos[1] + window.getMeasuredHeight() / 2.0f- window.tabBar.getMeasuredHeight() / 2);
		} else {
			y = (int) (screenPos[1] + window.getMeasuredHeight() / 2.0f- window.tabBar.getMeasuredHeight() / 2- window.tabOffset / 2.8f);
		}
		// x is the window's own measured width, not a value read from screenPos.
		x = window.getMeasuredWidth();
		FloatWindow.updatePosition(window,x, y);
	}
	
	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		int[] screenPos = new int[2];
		window.getLocationOnScreen(screenPos);
		int x, y;
		if (window.tabOffset == 0) {
			y = (int) (screenPos[1] + window.getMeasuredHeight() / 2.0f- window.tabBar.getMeasuredHeight() / 2);
		} else {
			y = (int) (screenPos[1] + window.getMeasuredHeight() / 2.0f- window.tabBar.getMeasuredHeight() / 2- window.tabOffset / 2.8f);
		}
		x = window.getMeasuredWidth();
		FloatWindow.updatePosition(window,x, y);
		// Returning false leaves the tap reported as not consumed, after the window has already
		// been repositioned.
		return false;
	}

}
