// Plain stand-in for the ad service's interstitial: it serves no ad. A load is
// answered on the main thread with NO_FILL, unless stopLoading came first.
package com.google.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private AdListener listener;

	public InterstitialAd(Activity activity, String adUnitId) {
	}

	/**
	 * Always fails with NO_FILL; the SDK requests a real ad.
	 */
	public void loadAd(AdRequest request) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onFailedToReceiveAd(InterstitialAd.this, AdRequest.ErrorCode.NO_FILL);
				}
			}
		});
	}

	public void setAdListener(AdListener adListener) {
		listener = adListener;
	}

	public void show() {
	}

	public void stopLoading() {
		handler.removeCallbacksAndMessages(null);
	}
}
