/*
 * Builds a sectioned list from text assets and opens a page screen when an entry is tapped.
 * onCreate reads the header names, then Data walks them, reading one subtitle file and one link
 * file per header and appending a SectionItem followed by its Value rows to listItems.
 * SeconAdapter renders that shared list with two row layouts, and the click listener passes the
 * tapped Value's name and tag to WebviewActivity. Get_Main_array must run before Data, because
 * Data loops over mainarray. An interstitial ad is requested at creation and shown as soon as it
 * arrives.
 */
package com.dradavan;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;
import com.hindiguide.chamatkariilaj.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainActivity extends Activity {

	// Main array for Header name,Subtitle array For subtitle name and Link for
	// HTML Link
	private List<String> mainarray, subtitle_array, link_array;
	private LayoutInflater inflater;
	private ListView lv;
	/**
	 * Last item looked up, shared by the click listener and getView; each sets it before reading
	 * it.
	 */
	Item listItem;
	private SeconAdapter mAdapter;

	private Handler handler;
	private InterstitialAd interstitial;
	private AdRequest adRequest;
	/**
	 * Flat list of SectionItem and Value objects in display order; the adapter is given this same
	 * list object.
	 */
	ArrayList<Object> listItems = new ArrayList<Object>();

	public interface Item {
		public boolean isSection();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// Must come before Data, which iterates mainarray.
		Get_Main_array("Mainlist.txt");
		Data();
		lv = findViewById(R.id.lv);

		mAdapter = new SeconAdapter(listItems);
		lv.setAdapter(mAdapter);

		// initialize handel
		handler = new Handler();

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// if it item views
				int viewType = mAdapter.getItemViewType(position);
				Log.v("viewcount-->", "" + viewType);
				// Type 0 is a header row, so taps on headers do nothing; every other row holds a
				// Value.
				if (viewType != 0) {
					listItem = (Item) mAdapter.getItem(position);
					Value mi = (Value) listItem;
					Log.v("-->", "" + mi.Name);
					Log.v("-->", "" + mi.htmltag);
					// For WebviewActivity html tag and Name both send
					Intent i = new Intent(MainActivity.this, WebviewActivity.class);
					// These keys must match the ones WebviewActivity reads: "heder_name" and
					// "html_tag".
					i.putExtra("heder_name", mi.Name);
					i.putExtra("html_tag", mi.htmltag);
					startActivity(i);
				}
			}
		});

		// code to load add
		load_full_ad();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();

		// noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	// To Get the Header and Subtitles
	public void Data() {
		// Each header is followed directly by its own subtitle rows, and this order is what makes
		// the adapter show them as sections.
		for (int i = 0; i < mainarray.size(); i++) {
			// For Header
			listItems.add(new SectionItem(mainarray.get(i)));

			// Asset files are numbered from 1, so header index 0 reads "subtitle
			// arrays/Subtitle1.txt" and "Html_file/link1.txt", and index 2 reads Subtitle3 and
			// link3.
			int count = i + 1;
			// subtitle list path
			String subtitle_path = "subtitle arrays/Subtitle" + count + ".txt";
			// If the file cannot be opened, the exception is only printed and subtitle_array keeps
			// the previous header's entries.
			get_subtitle_array(subtitle_path);
			// Html list Path
			String html_path = "Html_file/link" + count + ".txt";
			get_htmltag_array(html_path);
			// For Item(Subtitle)
			for (int j = 0; j < subtitle_array.size(); j++) {
				// Subtitle j is paired with link j, so each link file needs at least as many
				// entries as its subtitle file; extra links are ignored.
				listItems.add(new Value(subtitle_array.get(j), link_array.get(j)));
			}
		}
	}

	// To Get the Main Header Array
	public void Get_Main_array(String filename) {
		AssetManager assetManager = getAssets();
		InputStream getinputstream;
		BufferedReader in = null;
		StringBuilder buf = new StringBuilder();
		String str;
		try {
			getinputstream = assetManager.open(filename);
			in = new BufferedReader(new InputStreamReader(getinputstream, "UTF-8"));
			while ((str = in.readLine()) != null) {
				buf.append(str);
				// Each line is split on the literal "&&&&" and replaces the previous result, so
				// after the loop mainarray holds the parts of the last line read; a line "A&&&&B"
				// gives [A, B].
				mainarray = Arrays.asList(str.split("&&&&"));
			}
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void get_subtitle_array(String filename) {
		AssetManager assetManager = getAssets();
		InputStream getinputstream;
		BufferedReader in = null;
		StringBuilder buf = new StringBuilder();
		String str;
		try {
			getinputstream = assetManager.open(filename);
			in = new BufferedReader(new InputStreamReader(getinputstream, "UTF-8"));
			while ((str = in.readLine()) != null) {
				buf.append(str);
				// Same line-splitting rule as Get_Main_array, writing into subtitle_array.
				subtitle_array = Arrays.asList(str.split("&&&&"));
			}
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void get_htmltag_array(String filename) {
		AssetManager assetManager = getAssets();
		InputStream getinputstream;
		BufferedReader in = null;
		StringBuilder buf = new StringBuilder();
		String str;
		try {
			getinputstream = assetManager.open(filename);
			in = new BufferedReader(new InputStreamReader(getinputstream, "UTF-8"));
			while ((str = in.readLine()) != null) {
				buf.append(str);
				// Same line-splitting rule as Get_Main_array, writing into link_array.
				link_array = Arrays.asList(str.split("&&&&"));
			}
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	// ----------------------------Section an Item
	// class----------------------------//
	public class SectionItem implements Item {
		private final String Cat_Name;

		public SectionItem(String cat_name) {
			Cat_Name = cat_name;
		}

		public String getCatName() {
			return Cat_Name;
		}

		@Override
		public boolean isSection() {
			return true;
		}
	}

	// Item for catgory name and html tag
	public class Value implements Item {
		private final String htmltag;

		private final String Name;

		public Value(String cat_name, String myhtmltag) {
			Name = cat_name;
			htmltag = myhtmltag;
		}

		public String getValue() {
			return Name;
		}

		@Override
		public boolean isSection() {
			return false;
		}

	}

	// ///////Adpter Class for section and item////////////
	public class SeconAdapter extends BaseAdapter {

		private ArrayList<Object> items;

		public SeconAdapter(ArrayList<Object> _items) {
			items = _items;
			// Sets the activity's inflater, which getView uses for both row layouts.
			inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public int getItemViewType(int position) {
			// Sections map to type 0 and Value items to type 1; the click listener relies on this
			// numbering.
			return ((Item) getItem(position)).isSection() ? 0 : 1;
		}

		@Override
		public int getViewTypeCount() {
			// With two types, ListView only passes getView a recycled view built for the same
			// type, which keeps the holder cast and its fields valid.
			return 2;
		}

		@Override
		public long getItemId(int position) {
			// Every row reports id 0, so the click handler identifies rows by position instead.
			return 0;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			listItem = (Item) getItem(position);
			int viewType = getItemViewType(position);

			if (viewType == 0) {
				SectionItem si = (SectionItem) listItem;
				filterholder holder;
				// A layout is inflated only when no recycled view is supplied; the holder kept in
				// the tag avoids repeating findViewById.
				if (view == null) {
					holder = new filterholder();
					view = inflater.inflate(R.layout.header, null);
					holder.Header = view.findViewById(R.id.header);
					view.setTag(holder);
				} else {
					holder = (filterholder) view.getTag();
				}
				holder.Header.setText(si.getCatName());
				// if it item views
			} else {
				Value mi = (Value) listItem;
				String catname = mi.getValue();
				filterholder holder;
				if (view == null) {
					holder = new filterholder();
					view = inflater.inflate(R.layout.list_raw, null);
					holder.tv_item = view.findViewById(R.id.step);
					holder.root = view.findViewById(R.id.root);
					view.setTag(holder);
				} else {
					holder = (filterholder) view.getTag();
				}
				holder.tv_item.setText(catname);
			}
			return view;
		}

		private class filterholder {
			/**
			 * Header is filled only for section rows, tv_item and root only for item rows.
			 */
			public TextView Header, tv_item;
			RelativeLayout root;
		}
	}

	Runnable runneble = new Runnable() {
		@Override
		public void run() {
			load_full_ad();
		}
	};

	// /Fullscreen Ad
	public void load_full_ad() {
		// Each call replaces the previous interstitial with a new one bound to the ad unit id from
		// resources.
		interstitial = new InterstitialAd(MainActivity.this, getResources().getString(R.string.full_id));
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
				// Removes any pending runneble callbacks and stops loading when the user leaves
				// the app through the ad.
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
				// Shows the ad only when the one reporting is the instance currently held in
				// interstitial.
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
			// Stops any ad load still in progress while the activity is not in the foreground.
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
