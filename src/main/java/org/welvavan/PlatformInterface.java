/*
 * Game-side platform bridge: JSON commands in, plus SDK start and teardown.
 */
package org.welvavan;

public interface PlatformInterface {
	void doFunction(String jsonMessage);

	void initSDK();

	void destroy();
}
