/*
 * Robolectric tests that drive MainActivity's list and options menu. Each test gets a freshly
 * set-up activity and its ListView from the field initialisers. The list test checks the row count
 * and the text of each row. The tap helper is also used by WebviewActivityTest. It clicks a row
 * and returns the next started intent, or null when no activity was started.
 */
package com.dradavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.hindiguide.chamatkariilaj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	private final ListView lv = activity.findViewById(R.id.lv);

	// the list as the shipped assets give it: section titles as headers, then their items
	@Test
	public void listShowsSectionsThenTheirItems() {
		String[] rows = { "सर्दी-जुकाम", "अदरक और शहद", "तुलसी का काढ़ा", "भाप लेना",
				"पेट की समस्या", "अजवाइन का पानी", "हींग का लेप" };
		assertEquals(rows.length, lv.getAdapter().getCount());
		for (int i = 0; i < rows.length; i++) {
			// Rows 0 and 4 are section titles, so their text sits in the header view. Every other
			// row keeps its text in the step view.
			boolean header = i == 0 || i == 4;
			View row = lv.getAdapter().getView(i, null, lv);
			TextView text = row.findViewById(header ? R.id.header : R.id.step);
			assertEquals(rows[i], text.getText().toString());
		}
	}

	static Intent tap(MainActivity activity, ListView lv, int position) {
		lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, 0);
		// Robolectric removes the returned intent from its queue, so each tap sees only the start
		// it caused.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void tapOnItemOpensItsPageAndHeaderOpensNothing() {
		// Position 5 is the first item under the second section.
		Intent intent = tap(activity, lv, 5);
		assertEquals(WebviewActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("अजवाइन का पानी", intent.getStringExtra("heder_name"));
		assertEquals("ajwain_pani.html", intent.getStringExtra("html_tag"));
		// Row 4 is a section header, so a tap starts nothing and the helper returns null.
		assertNull(tap(activity, lv, 4));
	}

	@Test
	public void settingsItemIsInMenuAndHandled() {
		Menu menu = new RoboMenu(activity);
		assertTrue(activity.onCreateOptionsMenu(menu));
		assertEquals("Settings", menu.findItem(R.id.action_settings).getTitle().toString());
		assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.action_settings)));
	}
}
