/*
 * Loads sq_config.properties from the app's assets once, at construction; getConfig returns null
 * if the file can't be read.
 */
package com.braveren.android.sdk.util;

import java.io.IOException;
import java.util.Properties;

import android.content.Context;

public class SdkConfig {

	private Properties config;

	public SdkConfig(Context context) {
		try {
			config = new Properties();
			config.load(context.getAssets().open("sq_config.properties"));
		} catch (IOException e) {
			config = null;
		}
	}

	public Properties getConfig() {
		return config;
	}
}
