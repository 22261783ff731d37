/*
 * Lets the user pick stations from a three-page pager built by StationsPagerAdapter, reloading
 * stations each time the activity starts. The stationKey extra decides what a tap does. With
 * stationFromId or stationToId, the tapped station becomes the route's start or end in AppSettings
 * if allowed; without a key, its id is returned as the activity result. Route rows set both ends
 * at once, and long-pressing one opens an action dialog. Context menu items add or remove
 * bookmarks and history entries through the page fragments. Most taps end with finish(), clearing
 * the navigation selection first when needFinishParent is set.
 */
package ru.yandex.metro;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;

import unnamed.AppSettings;
import unnamed.BookmarkItem;
import unnamed.BookmarksAdapter;
import unnamed.BookmarksFragment;
import unnamed.NavigationHelper;
import unnamed.StationItemDialogListener;
import unnamed.RouteAdapter;
import unnamed.RouteItem;
import unnamed.Station;
import unnamed.StationActions;
import unnamed.StationsAdapter;
import unnamed.StationsFragment;
import unnamed.StationsLoader;
import unnamed.StationsPagerAdapter;

public class StationsListActivity extends BaseActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
	/**
	 * Holds "stationFromId", "stationToId" or null; any other extra value leaves it null.
	 */
	private String stationKey;
	/**
	 * When true, NavigationHelper.clearSelection runs before finishing after a tap.
	 */
	private boolean needFinishParent;
	private AppSettings settings;
	private FragmentPagerAdapter pagerAdapter;
	private ViewPager viewPager;
	/**
	 * Menu item to disable on the next menu preparation; 0 means none.
	 */
	private int checkedMenuItemId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_stations_list);

		settings = AppSettings.getInstance(this);
		((PagerTabStrip)findViewById(R.id.pager_title_strip)).setTabIndicatorColorResource(R.color.station_list_tab_indicator_color);
		String tabKey = null;

		// Without extras, picked station ids are returned as a result and the pager opens on page
		// 0.
		if (getIntent() != null && getIntent().getExtras() != null) {
			needFinishParent = getIntent().getExtras().getBoolean("needFinishParent");
			tabKey = getIntent().getExtras().getString("selectedTab");

			if (getIntent().getExtras().get("stationKey") != null) {
				String stationKeyExtra = getIntent().getExtras().get("stationKey").toString();

				if ("stationFromId".equals(stationKeyExtra)) {
					stationKey = "stationFromId";
				} else if ("stationToId".equals(stationKeyExtra)) {
					stationKey = "stationToId";
				}

			}
		}

		pagerAdapter = new StationsPagerAdapter(getSupportFragmentManager(), this, stationKey);
		viewPager = (ViewPager) findViewById(R.id.stations_view_pager);
		viewPager.setAdapter(pagerAdapter);
		// bookmarksKey opens page 1 and historyKey page 2; unknown or missing keys leave the pager
		// on page 0.
		if ("bookmarksKey".equals(tabKey)) {
			viewPager.setCurrentItem(1);
		} else if ("historyKey".equals(tabKey)) {
			viewPager.setCurrentItem(2);
		}
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Group 0 is re-enabled, the recorded item disabled and the id reset to 0, so this happens
		// once per recorded item.
		if (checkedMenuItemId != 0) {
			menu.setGroupEnabled(0, true);
			menu.findItem(checkedMenuItemId).setEnabled(false);
			checkedMenuItemId = 0;
		}

		return true;
	}

	@Override
	protected void onStart() {
		super.onStart();
		StationsLoader.getInstance().load(getApplicationContext());
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		Adapter adapter = adapterView.getAdapter();

		// A list with header views wraps its real adapter. Unwrapping it and shifting the position
		// down by one maps, for example, tapped row 1 to item 0 of the wrapped adapter.
		if (adapter instanceof HeaderViewListAdapter) {
			adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
			position--;
		}

		if (adapter instanceof StationsAdapter) {
			StationsAdapter stationsAdapter = (StationsAdapter) adapter;
			final Station station = (Station) stationsAdapter.getItem(position);

			// A station not allowed as the requested end opens its StationActions and returns
			// early, so the activity stays open. With no key, the station id is returned under
			// selectStationResult.
			if ("stationToId".equals(stationKey) && station.getInfo().isDestinationAllowed()) {
				settings.selectTo(station);
			} else if ("stationFromId".equals(stationKey) && station.getInfo().isSourceAllowed()) {
				settings.selectFrom(station);
			} else if (stationKey != null) {
				StationActions.open(this, station);

				return;
			} else {
				Intent data = new Intent();
				data.putExtra("selectStationResult", station.getId());
				setResult(Activity.RESULT_OK, data);
			}
		} else if (adapter instanceof RouteAdapter) {
			RouteAdapter routeAdapter = (RouteAdapter) adapter;
			RouteItem routeItem = (RouteItem) routeAdapter.getItem(position);
			final Station fromStation = routeItem.getFrom();
			final Station toStation = routeItem.getTo();

			// A route is applied only when its start may be a source and its end a destination;
			// otherwise the blocked station's actions open and the activity stays.
			if (!fromStation.getInfo().isSourceAllowed()) {
				StationActions.open(this, fromStation);

				return;
			}

			if (!toStation.getInfo().isDestinationAllowed()) {
				StationActions.open(this, toStation);

				return;
			}

			settings.selectRoute(fromStation, toStation);
		} else if (adapter instanceof BookmarksAdapter) {
			BookmarksAdapter bookmarksAdapter = (BookmarksAdapter) adapter;
			// A null bookmark item skips selection but still reaches finish below.
			if (bookmarksAdapter.getItem(position) != null) {
				final Station station = ((BookmarkItem) bookmarksAdapter.getItem(position)).getStation();

				if ("stationToId".equals(stationKey) && station.getInfo().isDestinationAllowed()) {
					settings.selectTo(station);
				} else if ("stationFromId".equals(stationKey) && station.getInfo().isSourceAllowed()) {
					settings.selectFrom(station);
				} else if (stationKey != null) {
					StationActions.open(this, station);

					return;
				} else {
					Intent data = new Intent();
					data.putExtra("selectStationResult", station.getId());
					setResult(Activity.RESULT_OK, data);
				}
			}
		}

		// Every path that did not return above ends here, including taps on adapters of other
		// types.
		if (needFinishParent) {
			NavigationHelper.clearSelection();
		}
		
		finish();
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
		Adapter adapter = adapterView.getAdapter();
		// Only route rows react: the dialog header shows both station names and
		// StationItemDialogListener handles the two items. Returning true consumes every long
		// press.
		if (adapter instanceof RouteAdapter) {
			RouteAdapter routeAdapter = (RouteAdapter) adapter;
			RouteItem routeItem = (RouteItem) routeAdapter.getItem(position);
			AlertDialog.Builder builder;

			String[] items = { getResources().getString(R.string.station_item_dialog_add), getResources().getString(R.string.route_item_dialog_action) };
			View title = getLayoutInflater().inflate(R.layout.dialog_header, null);
			TextView header1 = (TextView) title.findViewById(R.id.dialog_route_from);
			TextView header2 = (TextView) title.findViewById(R.id.dialog_route_to);

			header1.setText(routeItem.getFrom().getName());
			header2.setText(routeItem.getTo().getName());

			builder = new AlertDialog.Builder(this);
			builder.setCustomTitle(title);
			builder.setItems(items, new StationItemDialogListener(this, routeItem, routeAdapter, position));
			builder.create().show();
		}

		return true;
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		AdapterView.AdapterContextMenuInfo info = ((AdapterView.AdapterContextMenuInfo) item.getMenuInfo());
		// The bookmarks fragment may not exist yet; its adapter then stays null and bookmark
		// actions do nothing.
		StationsFragment stationsFragment = (StationsFragment) getPageFragment(0);
		BookmarksFragment bookmarksFragment = (BookmarksFragment) getPageFragment(1);
		BookmarksAdapter bookmarksAdapter = null;

		if (bookmarksFragment != null) {
			bookmarksAdapter = (BookmarksAdapter) bookmarksFragment.getAdapter();
		}

		int itemId = item.getItemId();
		if (itemId == R.id.context_menu_add_bookmark) {
			Station station = (Station) stationsFragment.getAdapter().getItem(info.position);
			BookmarkItem bookmark = new BookmarkItem(station, 0);

			// The new bookmark enters the visible list only when AppSettings reports it was added
			// and the list exists.
			if (AppSettings.getInstance(this).addBookmark(bookmark) && bookmarksAdapter != null) {
				bookmarksAdapter.add(bookmark);
				bookmarksAdapter.notifyDataSetChanged();
			}

		} else if (itemId == R.id.context_menu_delete_bookmark) {
			if (bookmarksAdapter != null) {
				BookmarkItem bookmark = (BookmarkItem) bookmarksAdapter.getItem(info.position);
				// The bookmark is removed both from storage and from the list at the same
				// position.
				AppSettings.getInstance(this).removeBookmark(bookmark);
				bookmarksAdapter.remove(info.position);
				bookmarksAdapter.notifyDataSetChanged();
			}

		} else if (itemId == R.id.context_menu_add_history) {
			Station station = (Station) stationsFragment.getAdapter().getItem(info.position);
			AppSettings.getInstance(this).addToHistory(station);

		} else if (itemId == R.id.context_menu_bookmark_add_history) {
			if (bookmarksAdapter != null) {
				BookmarkItem bookmark = (BookmarkItem) bookmarksAdapter.getItem(info.position);
				AppSettings.getInstance(this).addToHistory(bookmark.getStation());
			}
		}

		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 10 with RESULT_OK switches to page 1, the page bookmarksKey opens.
		if (requestCode == 10 && resultCode == RESULT_OK) {
			viewPager.setCurrentItem(1);
		}
	}

	// Looks up the page fragment by the tag the pager adapter gives it.
	private Fragment getPageFragment(int position) {
		// Returns null for a page the pager has not created yet.
		return getSupportFragmentManager().findFragmentByTag("android:switcher:" + viewPager.getId() + ":"
				+ pagerAdapter.getItemId(position));
	}


}
