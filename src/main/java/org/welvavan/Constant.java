/*
 * Shared SDK key, message code and request names for the platform bridge.
 */
package org.welvavan;

public class Constant {
	static final String appkey = "YOUR_APP_KEY";
	static final int msgCode = 10000;
	
	static final String func_login="login";
	static final String func_pay = "pay";
}
