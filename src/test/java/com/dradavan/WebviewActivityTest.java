/*
 * Robolectric tests for WebviewActivity, opened with the intent MainActivity sends when its first
 * remedy row is tapped. Online, the test checks the header text, that the loaded URL is BASE plus
 * the html_tag extra, and that JavaScript is on. It then checks that the chrome client shows the
 * bar below 100 and hides it at 100, and that the web client loads links in the same view.
 * Offline, a null active network makes the activity show a toast and load no URL.
 */
package com.dradavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hindiguide.chamatkariilaj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebviewActivityTest {
	/**
	 * Loaded URLs are this prefix plus the html_tag extra, so adrak_shahad.html is loaded as BASE
	 * + "adrak_shahad.html".
	 */
	private static final String BASE = "http://app-content.example/pages/";

	// WebviewActivity started with the intent of a tap on the first remedy
	private WebviewActivity openFirstRemedy() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Row 1 is the first item, because row 0 is a section header.
		return Robolectric.buildActivity(WebviewActivity.class,
				MainActivityTest.tap(main, main.findViewById(R.id.lv), 1)).setup().get();
	}

	@Test
	public void onlineLoadsThePageAndMovesTheProgressBar() {
		WebviewActivity activity = openFirstRemedy();
		WebView web = activity.findViewById(R.id.webview);
		ShadowWebView shadow = shadowOf(web);
		assertEquals("अदरक और शहद", ((TextView) activity.findViewById(R.id.header)).getText().toString());
		assertEquals(BASE + "adrak_shahad.html", shadow.getLastLoadedUrl());
		assertTrue(web.getSettings().getJavaScriptEnabled());

		ProgressBar bar = activity.findViewById(R.id.shophomepage_pbar);
		shadow.getWebChromeClient().onProgressChanged(web, 40);
		assertEquals(View.VISIBLE, bar.getVisibility());
		assertEquals(40, bar.getProgress());
		shadow.getWebChromeClient().onProgressChanged(web, 100);
		assertEquals(View.GONE, bar.getVisibility());

		// Returning true means the client handled the URL itself, by loading it into the same
		// WebView, as the next assertion shows.
		assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, BASE + "tulsi_kadha.html"));
		assertEquals(BASE + "tulsi_kadha.html", shadow.getLastLoadedUrl());
	}

	@Test
	public void offlineShowsToastAndLoadsNothing() {
		Context context = RuntimeEnvironment.getApplication();
		// This must come before the activity is built, because the toast is expected to be shown
		// by the time setup has finished.
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		WebviewActivity activity = openFirstRemedy();
		assertEquals("Network not available...", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl());
	}
}
