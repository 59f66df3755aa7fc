package org.common;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the game's script side (the Lua engine is not part of this source): it prints each
 * message sent to the script and keeps it, in order, for the caller.
 */
public class Dispatcher {

	public static final List<String> messages = new ArrayList<String>();

	public static void luaToJava(String message) {
		System.out.println("script receives: " + message);
		messages.add(message);
	}
}
