/*
 * Shows one page in a WebView whose address is a base URL plus the tag passed by MainActivity,
 * with the passed name as the header. onCreate reads both extras and then loads the page through
 * setwidget only if Connectivity reports a connection; otherwise it shows a toast. Links clicked
 * in the page stay in the same WebView, and a progress bar tracks loading. An interstitial ad is
 * requested on creation whether or not the page loads.
 */
package com.dradavan;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;
import com.hindiguide.chamatkariilaj.R;

public class WebviewActivity extends Activity {
	private WebView web;
	public String url = "http://app-content.example/pages/";
	private Handler handler;
	private InterstitialAd interstitial;
	private AdRequest adRequest;
	private TextView headerl;
	private String header_text, html_tag;
	private ProgressBar progressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web);
		// Both extras are set by MainActivity's click handler; html_tag must be present because it
		// is dereferenced below.
		header_text = getIntent().getStringExtra("heder_name");
		html_tag = getIntent().getStringExtra("html_tag");
		// Initialize the handel
		handler = new Handler();
		// Initialize progresser
		progressBar = findViewById(R.id.shophomepage_pbar);
		web = findViewById(R.id.webview);
		headerl = findViewById(R.id.header);
		headerl.setText(header_text);
		// addd the getted string to the exted url
		url = url + html_tag.toString();
		Log.v("url-->", "" + url);
		// check internet connection
		if (Connectivity.getConnectivityStatusString(getApplicationContext())) {
			setwidget();
		} else {
			Toast.makeText(getApplicationContext(), "Network not available...", Toast.LENGTH_SHORT).show();
		}
		load_full_ad();
	}

	private void setwidget() {
		
		web.getSettings().setJavaScriptEnabled(true);
		// WebView Client
		web.setWebViewClient(new myWebClient());
		// Chrome Client for progressbar
		progressBar.setProgress(0);
		// The 0 to 100 range matches the progress values WebChromeClient reports.
		progressBar.setMax(100);
			web.setWebChromeClient(new WebChromeClient() {
		    public void onProgressChanged(WebView view, int progress) {
		        progressBar.setProgress(progress);
				// The bar hides once loading reaches 100 and shows again when a new load reports
				// less.
				if (progress == 100) {
					progressBar.setVisibility(View.GONE);
				} else {
					progressBar.setVisibility(View.VISIBLE);
				}
			}
		});
			
			web.getSettings().setJavaScriptEnabled(true);
			web.loadUrl(url);
	}

	public class myWebClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Every requested URL is loaded in this same WebView, and returning true keeps the
			// system from handing it to another app.
			view.loadUrl(url);
			return true;
		}

		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
		}
	}
	
	Runnable runneble = new Runnable() {
		@Override
		public void run() {
			load_full_ad();
		}
	};

	// /Fullaid
	public void load_full_ad() {
		// Same ad flow as MainActivity: each call makes a new instance, which is shown when it is
		// received.
		interstitial = new InterstitialAd(WebviewActivity.this, getResources()
				.getString(R.string.full_id));
		adRequest = new AdRequest();
		interstitial.loadAd(adRequest);
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onDismissScreen(Ad ad) {
				System.out.println("DEBUG------onDismissScreen");
			}

			@Override
			public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {
				System.out.println("DEBUG------onFailedToReceiveAd");
			}

			@Override
			public void onLeaveApplication(Ad ad) {
				System.out.println("DEBUG------onLeaveApplication");
				handler.removeCallbacks(runneble);
				ad.stopLoading();
			}

			@Override
			public void onPresentScreen(Ad ad) {
				System.out.println("DEBUG------onPresentScreen");
			}

			@Override
			public void onReceiveAd(Ad ad) {
				System.out.println("DEBUG------onReceiveAd");
				if (ad == interstitial) {
					interstitial.show();
				}
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	// Pause the Add
	@Override
	protected void onPause() {
		super.onPause();
		
		// check if interestial is not null then pause inerstial
		if (interstitial != null) {
			// Stops any ad load still in progress while the page is not in the foreground.
			interstitial.stopLoading();
			System.out.println("DEBUG------interestial on pause");
		}

		// check if handler is not null then pause handler loding pause
		if (handler != null) {
			handler.removeCallbacks(runneble);
			System.out.println("DEBUG------handler on pause");
		}
	}
	
}
