/*
 * Base page for the web-backed sections: keeps a ready-built address and, each time its view is
 * created, makes a fresh WebView and loads it.
 */
package com.braveren.android.sdk.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

class WebFragment extends Fragment {

	private final String url;

	WebFragment(String url) {
		this.url = url;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		WebView view = new WebView(getActivity());
		view.loadUrl(url);
		return view;
	}
}
