// Plain stand-in for the ad service's Ad type: no ad service can be reached here.
package com.google.ads;

public interface Ad {
	public void stopLoading();
}
