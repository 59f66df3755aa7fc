/*
 * Person centre screen: a row of five equal-width menu buttons above a frame container into which
 * fragments are swapped. Each button goes through onClick, which maps its position to the menu or
 * action listener. The launching intent's page, which must be 0 to 4, is opened by clicking that
 * button once the layout exists. At creation it copies the user name and token from the manager
 * and loads the SDK configuration, which getGameId reads.
 */
package com.braveren.android.sdk.ui;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.braveren.android.sdk.fragment.AccountFragment;
import com.braveren.android.sdk.fragment.ForumFragment;
import com.braveren.android.sdk.fragment.GiftFragment;
import com.braveren.android.sdk.fragment.PersonActionListener;
import com.braveren.android.sdk.fragment.PersonMenuListener;
import com.braveren.android.sdk.fragment.ProfileFragment;
import com.braveren.android.sdk.fragment.SettingsFragment;
import com.braveren.android.sdk.util.SdkConfig;

/**
 * @category 个人中心：菜单、操作和碎片容器
 */
public class PersonActivity extends Activity implements View.OnClickListener {

	/**
	 * Fixed view id of the fragment container; showFragment and lookups by id depend on it.
	 */
	static final int CONTAINER_ID = 0x100;
	/**
	 * Order matters: onClick dispatches on each button's index, which follows this array.
	 */
	private static final String[] MENU = { "个人中心", "论坛", "礼包", "账号", "设置" };

	ProfileFragment profileFragment;
	ForumFragment forumFragment;
	GiftFragment giftFragment;
	AccountFragment accountFragment;
	SettingsFragment settingsFragment;
	String userName;
	String token;
	SdkConfig config;
	private PersonMenuListener menuListener;
	private PersonActionListener actionListener;
	private LinearLayout menu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		userName = _37WanPayManager.getInstance().getUserName();
		token = _37WanPayManager.getInstance().getUserToken();
		config = new SdkConfig(this);
		menuListener = new PersonMenuClickListener(this);
		actionListener = new PersonActionClickListener(this);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		menu = new LinearLayout(this);
		for (String title : MENU) {
			Button button = new Button(this);
			button.setText(title);
			button.setOnClickListener(this);
			// Width 0 with weight 1 shares the row equally among the buttons.
			menu.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		}
		layout.addView(menu);
		FrameLayout container = new FrameLayout(this);
		container.setId(CONTAINER_ID);
		layout.addView(container);
		setContentView(layout);
		// The intent names the page as its index in the menu.
		menu.getChildAt(getIntent().getIntExtra("page", 0)).performClick();
	}

	@Override
	public void onClick(View v) {
		// Index 4, settings, goes to default, as would a view outside the menu, whose index is -1.
		switch (menu.indexOfChild(v)) {
		case 0:
			menuListener.showAccountCenter(v);
			break;
		case 1:
			menuListener.showForum(v);
			break;
		case 2:
			menuListener.showGift(v);
			break;
		case 3:
			actionListener.showAccount(v);
			break;
		default:
			actionListener.showSettings(v);
			break;
		}
	}

	public String getGameId() {
		return config.getConfig().getProperty("game_id");
	}

	/** The server and role of the last pay request. */
	public String getServerId() {
		return _37WanPayManager.getInstance().serverId;
	}

	public String getRoleId() {
		return _37WanPayManager.getInstance().roleId;
	}

	/**
	 * replace drops any fragment in the container and adds this one under the tag; commit is
	 * asynchronous, so it appears once the main thread runs the transaction.
	 */
	void showFragment(Fragment fragment, String tag) {
		getFragmentManager().beginTransaction().replace(CONTAINER_ID, fragment, tag).commit();
	}
}
