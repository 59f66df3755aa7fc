package org.cocos2dx.yijianmietian_37;

import org.welvavan.PlatformFactory;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

/** The launcher: starts and stops the SDK; the engine's own view is not part of this source. */
public class YiJianMieTian extends Activity {

	private static Activity mainActivity;

	public static Activity getMainActivity() {
		return mainActivity;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before initSDK, so getMainActivity already returns this activity while the SDK
		// starts.
		mainActivity = this;
		setContentView(new FrameLayout(this));
		PlatformFactory.getPlatform().initSDK();
	}

	@Override
	protected void onDestroy() {
		// The SDK is torn down before the activity's own teardown.
		PlatformFactory.getPlatform().destroy();
		super.onDestroy();
	}
}
