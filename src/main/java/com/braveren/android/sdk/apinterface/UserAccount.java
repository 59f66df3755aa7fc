/*
 * Read-only snapshot of a logged-in user, built from the login reply: name, numeric id, the
 * reply's time value and the session string.
 */
package com.braveren.android.sdk.apinterface;

public class UserAccount {

	private String userName;
	private int userUid;
	private int unixTime;
	private String session;

	public UserAccount(String userName, int userUid, int unixTime, String session) {
		this.userName = userName;
		this.userUid = userUid;
		this.unixTime = unixTime;
		this.session = session;
	}

	public String getUserName() {
		return userName;
	}

	public int getUserUid() {
		return userUid;
	}

	public int getUnixTime() {
		return unixTime;
	}

	public String getSession() {
		return session;
	}
}
