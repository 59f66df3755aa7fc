/*
 * Lazily creates and caches a single Platform37wan as the shared platform.
 */
package org.welvavan;

public class PlatformFactory {

	private static PlatformInterface platformObj = null;
	
	public static PlatformInterface getPlatform(){
		if(platformObj == null){
			
			platformObj = new Platform37wan();
		}
		return platformObj;
	}
}
