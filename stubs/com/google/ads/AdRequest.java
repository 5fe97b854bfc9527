// Plain stand-in for the ad service's request: no ad service can be reached here.
package com.google.ads;

public class AdRequest {
	/**
	 * Only NO_FILL here; the SDK defines more codes.
	 */
	public enum ErrorCode {
		NO_FILL
	}
}
