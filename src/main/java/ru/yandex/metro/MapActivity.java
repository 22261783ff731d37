/*
 * Runs the main screen: it shows a scheme of stations, lets the user choose a start and an end
 * station, lists the routes found between them and draws the chosen one. SchemeManager holds the
 * current scheme, the two chosen stations and the saved route state. RouteFinder fills the route
 * list, and selectedIndex picks one entry from it. BitmapRenderer draws into the shared
 * MapImageCache bitmap, which Scroll paints through drawMap. onCreate wires up the views. onResume
 * then loads the scheme, either through LoadSchemeTask on a fresh start or through loadScheme when
 * a previous instance kept from a configuration change is available.
 */
package ru.yandex.metro;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteException;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ru.yandex.YApplication;
import ru.yandex.metro.app.MetroApplication;
import ru.yandex.metro.view.KeyboardDetectorRelativeLayout;
import ru.yandex.metro.view.Scroll;
import ru.yandex.metro.view.SwitchRoutePresentationButton;
import ru.yandex.metro.wayinfo.RouteDescriptionScrollView;
import ru.yandex.metro.wayinfo.RouteDescriptionView;
import ru.yandex.metro.wayinfo.StationsView;
import ru.yandex.metro.wayinfo.WaysInfoView;

import unnamed.ActivityTracker;
import unnamed.Analytics;
import unnamed.AnalyticsEvent;
import unnamed.BitmapRenderer;
import unnamed.ClientConfig;
import unnamed.FromButtonClickListener;
import unnamed.FromNameClickListener;
import unnamed.KeyboardStateListener;
import unnamed.LifecycleHelper;
import unnamed.LineButtonClickListener;
import unnamed.LoadSchemeTask;
import unnamed.Logger;
import unnamed.MapDrawer;
import unnamed.MapImageCache;
import unnamed.MapListener;
import unnamed.MapTouchListener;
import unnamed.MenuItemHandler;
import unnamed.MenuPopup;
import unnamed.NewSchemeDialogClickListener;
import unnamed.NfcPromptTask;
import unnamed.PinController;
import unnamed.PresentationButtonClickListener;
import unnamed.RecreateDialogClickListener;
import unnamed.Route;
import unnamed.RouteDescriptionCallback;
import unnamed.RouteDescriptionListener;
import unnamed.RouteFinder;
import unnamed.RouteHintDialogClickListener;
import unnamed.RouteSegment;
import unnamed.Scheme;
import unnamed.SchemeErrorClickListener;
import unnamed.SchemeException;
import unnamed.SchemeManager;
import unnamed.SchemeManagerListener;
import unnamed.SelectionClearedTask;
import unnamed.Station;
import unnamed.StationPair;
import unnamed.StationsListener;
import unnamed.StationPicker;
import unnamed.StatusHelper;
import unnamed.StatusListener;
import unnamed.TimeDialogClickListener;
import unnamed.ToButtonClickListener;
import unnamed.ToNameClickListener;
import unnamed.UsageStats;
import unnamed.WaysInfoListener;

/**
 * Besides being the activity, it is the callback target for the scheme manager, the map view, the
 * status helper, the stations view and the route description, so most of those events land on the
 * methods below.
 */
public class MapActivity extends Activity
		implements
			SchemeManagerListener,
			MapListener,
			StatusListener,
			StationsListener,
			MapTouchListener,
			MapDrawer,
			RouteDescriptionListener {
	private static final String className = MapActivity.class.getName();

	private Scheme scheme;

	private SchemeManager routeManager;
	private PinController pinController;

	/**
	 * Set only while a recreated activity copies state from the instance it replaces. It is
	 * cleared to null once loadScheme has copied that state.
	 */
	private MapActivity previousInstance;

	private Paint bitmapPaint;

	private Scroll scroll;
	private StationsView stationsView;
	private KeyboardDetectorRelativeLayout keyboardDetector;

	private RouteDescriptionView routeDescription;
	private RouteDescriptionScrollView routeScrollView;
	private RelativeLayout routeInfoLayout;

	private LinearLayout routePanel;
	private WaysInfoView waysInfoView;

	private LinearLayout searchPanel;

	private ImageButton fromButton;
	private ImageButton toButton;
	private ImageButton lineButton;
	private SwitchRoutePresentationButton presentationButton;

	private TextView fromNameView;
	private TextView toNameView;
	private ImageView fromStationIcon;
	private ImageView toStationIcon;

	/**
	 * Holds the routes found between the two chosen stations, not single stations. It is empty
	 * whenever no route is shown.
	 */
	private List<Route> stations = new ArrayList<Route>();
	/**
	 * An index into stations. It is -1 after a reset and is clamped to 0 before any lookup.
	 */
	private int selectedIndex = -1;

	private KeyboardStateListener keyboardListener;
	private LifecycleHelper activityHelper;
	private StatusHelper statusHelper;

	private float density;
	private RelativeLayout mapContainer;
	private ZoomControls zoomControls;
	private ImageButton menuButton;

	/**
	 * Set when a scheme already exists at creation. Together with splashDone it makes the splash
	 * hide at most once.
	 */
	private boolean dataReady = false;
	private boolean splashDone = false;
	private RelativeLayout splashLayout = null;

	/**
	 * Set only between onResume and onPause. checkSchemeUpdate reads it so that the update dialog
	 * is never raised while the activity is in the background.
	 */
	private boolean resumed = false;

	// Accessors used by the helper classes.
	public static int setSelectedIndex(MapActivity activity, int index) {
		// Returns the value it stores, so a helper can assign and use the index in one expression.
		// Nothing here checks the value against the route list.
		activity.selectedIndex = index;
		return index;
	}

	public static Scheme setScheme(MapActivity activity, Scheme scheme) {
		activity.scheme = scheme;
		return scheme;
	}

	public static KeyboardDetectorRelativeLayout getKeyboardDetector(MapActivity activity) {
		return activity.keyboardDetector;
	}

	public static void markNfcFirstRun(SharedPreferences preferences) {
		saveNfcFirstRun(preferences);
	}

	public static PinController getPinController(MapActivity activity) {
		return activity.pinController;
	}

	public static void selectRoute(MapActivity activity, int index) {
		// The index must already be valid for the route list, because showRouteAt indexes the list
		// without checking it.
		activity.showRouteAt(index);
	}

	public static void fixSelection(MapActivity activity) {
		activity.clampSelection();
	}

	public static void requestDialog(MapActivity activity, int dialogId) {
		activity.showDialogSafely(dialogId);
	}

	public static int getSelectedIndex(MapActivity activity) {
		return activity.selectedIndex;
	}

	public static RelativeLayout getRouteInfoLayout(MapActivity activity) {
		return activity.routeInfoLayout;
	}

	public static SwitchRoutePresentationButton getPresentationButton(MapActivity activity) {
		return activity.presentationButton;
	}

	public static void openRouteInfo(MapActivity activity) {
		activity.showRouteInfo();
	}

	public static void openMapMode(MapActivity activity) {
		activity.showMapMode();
	}

	public static SchemeManager getRouteManager(MapActivity activity) {
		return activity.routeManager;
	}

	public static void reloadScheme(MapActivity activity) {
		activity.loadScheme();
	}

	public static ImageButton getLineButton(MapActivity activity) {
		return activity.lineButton;
	}

	public static void runNfcCheck(MapActivity activity) {
		activity.checkNfc();
	}

	public static void rebuildScheme(MapActivity activity) {
		activity.resetScheme();
	}

	public static Scheme getScheme(MapActivity activity) {
		return activity.scheme;
	}

	public static String getLogTag() {
		return className;
	}

	public static void openSearchPanel(MapActivity activity) {
		activity.showSearchPanel();
	}

	public static Scroll getScroll(MapActivity activity) {
		return activity.scroll;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// If super.onCreate fails with an SQLite error, the error is only logged and setup carries
		// on.
		try {
			super.onCreate(savedInstanceState);
		} catch (SQLiteException e) {
			Logger.error(className, "onCreate() catch exception: " + e.getLocalizedMessage());
		}

		// A launcher MAIN intent that reaches an activity which is not its task's root means the
		// app's task is already open. The activity finishes at once so that no second copy is
		// stacked on top.
		if (!isTaskRoot()) {
			final Intent intent = getIntent();
			final String action = intent.getAction();
			if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null
					&& action.equals(Intent.ACTION_MAIN)) {
				finish();
				return;
			}
		}

		boolean schemeExist = SchemeManager.schemeExists();
		if (schemeExist) {
			dataReady = true;
		}

		// Android requires window features to be requested before setContentView, so this call
		// must stay ahead of the next line.
		requestWindowFeature(1);
		setContentView(2130903051);

		keyboardDetector = (KeyboardDetectorRelativeLayout) findViewById(R.id.root);
		keyboardListener = new KeyboardStateListener(this);
		keyboardDetector.addListener(keyboardListener);

		splashLayout = (RelativeLayout) findViewById(R.id.splashLayout);

		BitmapRenderer.getInstance().init(getApplicationContext());

		// Receives the object returned by onRetainNonConfigurationInstance, which is a whole
		// earlier MapActivity, after a configuration change. It is null on a real launch, and only
		// a real launch is counted by UsageStats.
		previousInstance = (MapActivity) getLastNonConfigurationInstance();
		if (previousInstance != null) {
			scheme = previousInstance.scheme;
		} else {
			UsageStats.getInstance().onLaunch();
		}

		// When there is no scheme yet, there is nothing to show behind the splash, so the splash
		// is hidden immediately.
		if (!schemeExist) {
			splashLayout.setVisibility(View.GONE);
		}

		routeManager = SchemeManager.getInstance(getApplicationContext());
		routeManager.setListener(this);

		density = getApplicationContext().getResources().getDisplayMetrics().density;
		float scale = density;

		findViewById(R.id.container);

		mapContainer = (RelativeLayout) findViewById(R.id.mapContainer);

		fromStationIcon = (ImageView) findViewById(R.id.fromStationIcon);
		toStationIcon = (ImageView) findViewById(R.id.toStationIcon);

		routeInfoLayout = (RelativeLayout) findViewById(R.id.routeInfoLayout);

		routeScrollView = (RouteDescriptionScrollView) findViewById(R.id.routeDescriptionScrollView);
		routeScrollView.applyTheme();

		routeDescription = (RouteDescriptionView) findViewById(R.id.routeDescription);
		routeDescription.setListener(this);
		routeDescription.setCallback(new RouteDescriptionCallback(this));

		// Needs the same root layout as keyboardDetector, because pin positions are later computed
		// from that layout's width and height.
		pinController = new PinController((KeyboardDetectorRelativeLayout) findViewById(R.id.root));

		routePanel = (LinearLayout) findViewById(R.id.routePanel);

		waysInfoView = (WaysInfoView) findViewById(R.id.waysInfoView);
		waysInfoView.setSelectWayListener(new WaysInfoListener(this));

		stationsView = (StationsView) findViewById(R.id.stationsView);
		stationsView.setListener(this);

		searchPanel = (LinearLayout) findViewById(R.id.searchPanel);

		fromButton = (ImageButton) findViewById(R.id.fromButton);
		toButton = (ImageButton) findViewById(R.id.toButton);

		fromNameView = (TextView) findViewById(R.id.fromTextView);
		toNameView = (TextView) findViewById(R.id.toTextView);

		fromButton.setOnClickListener(new FromButtonClickListener(this));

		toButton.setOnClickListener(new ToButtonClickListener(this));

		lineButton = (ImageButton) findViewById(R.id.lineButton);
		lineButton.setOnClickListener(new LineButtonClickListener(this));

		presentationButton = (SwitchRoutePresentationButton) findViewById(R.id.presentationButton);
		presentationButton.setOnClickListener(new PresentationButtonClickListener(this));

		scroll = (Scroll) findViewById(R.id.scrollContainer);
		scroll.setFocusableInTouchMode(true);
		scroll.setFocusable(true);
		scroll.setMapDrawer(this);
		scroll.setMapListener(this);
		scroll.setTouchListener(this);

		zoomControls = (ZoomControls) findViewById(R.id.zoom);
		scroll.setZoomControls(zoomControls);

		// Filtering is switched on or off on every frame in drawMap. The anti-alias and dither
		// settings are fixed here.
		bitmapPaint = new Paint();
		bitmapPaint.setFilterBitmap(true);
		bitmapPaint.setAntiAlias(false);
		bitmapPaint.setDither(false);

		fromNameView.setOnClickListener(new FromNameClickListener(this));
		toNameView.setOnClickListener(new ToNameClickListener(this));

		statusHelper = new StatusHelper(this);
		statusHelper.setListener(this);

		menuButton = (ImageButton) findViewById(R.id.menuButton);

		// On API 11 to 13 the popup menu is always used. On API 14 and later it is used only when
		// the device has no permanent menu key. Otherwise the on-screen menu button, its list and
		// its divider are all hidden.
		if (Build.VERSION.SDK_INT >= 11
				&& (Build.VERSION.SDK_INT < 14 || !ViewConfiguration.get(this).hasPermanentMenuKey())) {
			new MenuPopup(this, menuButton, findViewById(R.id.menuList), new MenuItemHandler(this));
		} else {
			menuButton.setVisibility(View.GONE);
			findViewById(R.id.menuList).setVisibility(View.GONE);
			findViewById(R.id.menuDivider).setVisibility(View.GONE);
		}

		// With no data to wait for, startup is marked finished now, so the later splash checks in
		// loadScheme skip their work.
		if (!dataReady) {
			YApplication.markStarted();
			splashDone = true;
		}

		activityHelper = new LifecycleHelper(this);
	}

	/**
	 * Asks once per install, recorded by the nfcFirstRun flag. The prompt task is posted only when
	 * the current scheme is named "Moscow". For any other scheme the flag is simply set, so the
	 * check is not repeated. Any error along the way is logged and otherwise ignored.
	 */
	private void checkNfc() {
		try {
			final SharedPreferences yandexMetroPreference = PreferenceManager.getDefaultSharedPreferences(this);
			if (!yandexMetroPreference.getBoolean("nfcFirstRun", false)) {
				if (routeManager.getCurrentScheme().getName().equals("Moscow")) {
					runOnUiThread(new NfcPromptTask(this, yandexMetroPreference));
				} else {
					saveNfcFirstRun(yandexMetroPreference);
				}
			}
		} catch (Throwable e) {
			Logger.exception(className, "Exception in checkNfc", e);
		}
	}

	/**
	 * commit writes the flag synchronously before it returns.
	 */
	private static void saveNfcFirstRun(SharedPreferences yandexMetroPreference) {
		final SharedPreferences.Editor editor = yandexMetroPreference.edit();
		editor.putBoolean("nfcFirstRun", true);
		editor.commit();
	}

	@Override
	protected void onStart() {
		super.onStart();

		statusHelper.start();
	}

	@Override
	protected void onResume() {
		super.onResume();

		if (activityHelper != null) {
			activityHelper.resume();
		}

		ActivityTracker.activityResumed(this);

		// Runs before the Analytics call on every resume.
		ClientConfig.init(MetroApplication.clientKey, MetroApplication.clientVersion, MetroApplication.clientChannel);

		Analytics.activityResumed(this);
		resumed = true;

		// Replaces the display density read in onCreate with the manager's value. Every scroll
		// content size below is computed from this field.
		density = routeManager.getDensity();
		BitmapRenderer.getInstance().setDensity(routeManager.getDensity());

		int imageID;
		// Picks one of two logo drawables, depending on whether a localized string resource equals
		// "en".
		if (getString(2131296462).equals("en")) {
			imageID = 2130837545;
		} else {
			imageID = 2130837543;
		}
		ImageView logo = (ImageView) findViewById(R.id.logo);
		logo.setImageResource(imageID);

		// The task object is built on every resume, but it runs only on a fresh start. A recreated
		// activity already holds the scheme from its predecessor and loads it synchronously.
		AsyncTask<Void, Void, Void> loadTask = new LoadSchemeTask(this);
		if (previousInstance == null) {
			loadTask.execute((Void[]) null);
		} else {
			loadScheme();
		}
		keyboardListener.refresh();
	}

	/**
	 * The first getCurrentScheme call is a probe. If it fails, a dialog that cannot be cancelled
	 * is shown and nothing else is set up. After that the method takes one of three paths. If no
	 * scheme object is held but a cached bitmap exists, the saved route is rebuilt. If the held
	 * scheme differs in id, revision or version from the current one, or a recent update flag or
	 * timestamp is set, everything is rebuilt through resetScheme. Otherwise the state of the
	 * previous instance is copied.
	 */
	private void loadScheme() {
		try {
			routeManager.getCurrentScheme();
		} catch (SchemeException ex) {
			Logger.error(className, "getCurrentScheme() catch exception: " + ex.getLocalizedMessage());
			String title = getString(2131296460);
			String mess = getString(2131296461);

			AlertDialog.Builder adb = new AlertDialog.Builder(MapActivity.this);
			adb.setTitle(title);
			adb.setMessage(mess).setCancelable(false).setPositiveButton("Ok",
				new SchemeErrorClickListener(this));

			adb.create().show();
			return;
		}
		if (routeManager == null) {
			routeManager = SchemeManager.getInstance(getApplicationContext());
		}
		routeManager.resume();
		SharedPreferences yandexMetroPreference = PreferenceManager.getDefaultSharedPreferences(this);
		// The timestamp defaults to 0 when it has never been stored, so the two-minute test
		// further down fails on a first run.
		long dateLastUpdateScheme = yandexMetroPreference.getLong("udating scheme", 0);
		boolean schemeUpdated = yandexMetroPreference.getBoolean("scheme updated", false);
		if (scheme == null && MapImageCache.getBitmap() != null) {
			scheme = routeManager.getCurrentScheme();
			if (routeManager.hasRoute()) {
				setFromStation(routeManager.fromStation);
				setToStation(routeManager.toStation);
				showRoutePanel();
				loadRouteStations();

				// Example: a saved route index of 3 with only 2 routes found is reset to 0. A
				// saved value of -1 is reset to 0 as well.
				if (!isStationsEmpty()) {
					selectedIndex = routeManager.getRouteIndex();
					if (selectedIndex < 0 || selectedIndex > stations.size() - 1) {
						selectedIndex = 0;
					}

					waysInfoView.setWays(routeManager.fromStation, stations, true, selectedIndex);
					stationsView.setStations(routeManager.fromStation, routeManager.toStation);
					if (routeManager.isRouteInfoVisible()) {
						showRouteInfo();
						presentationButton.activate();
					} else {
						presentationButton.deactivate();
					}
					presentationButton.setVisibility(View.VISIBLE);

					routeScrollView.showRoute(routeManager.fromStation, this.stations.get(this.selectedIndex), false, 1);
					routeScrollView.requestLayout();
				}
			} else {
				setFromStation(routeManager.fromStation);
				setToStation(routeManager.toStation);
				showSearchPanel();
				presentationButton.setVisibility(View.INVISIBLE);

			}
			// The content size is the scheme size scaled by density. For example, a 1000 by 1200
			// scheme at density 1.5 becomes 1500 by 1800.
			scroll.initContent(this, (int) (scheme.getWidth() * density), (int) (scheme.getHeight() * density));
			scroll.setContentSize(scheme.getWidth() * density, scheme.getHeight() * density);
			showMapMode();
			checkTimeDialog();
		} else if (scheme == null || scheme.getId() != routeManager.getCurrentScheme().getId()
				|| routeManager.getCurrentScheme().getRevision() != scheme.getRevision()
				|| !scheme.getVersion().equals(routeManager.getCurrentScheme().getVersion())
				|| schemeUpdated || System.currentTimeMillis() - dateLastUpdateScheme < 2 * 60 * 1000) {

			// The flag is cleared before the rebuild, so the next resume with the same scheme
			// takes the copy path instead.
			yandexMetroPreference.edit().putBoolean("scheme updated", false).commit();
			resetScheme();
			// After a full rebuild the old instance's state is stale and must not be copied later.
			previousInstance = null;

			if (dataReady && !splashDone) {
				splashLayout.setVisibility(View.GONE);
				YApplication.markStarted();
				splashDone = true;
			}

		} else {
			// Copies routes, selection and scheme from the replaced activity. This only makes
			// sense because that activity returned itself from onRetainNonConfigurationInstance.
			if (previousInstance != null) {
				this.stations.clear();
				this.stations.addAll(previousInstance.stations);
				this.selectedIndex = previousInstance.selectedIndex;
				this.scheme = previousInstance.scheme;

				pinController.reset();

				if (MapImageCache.getBitmap() != null && !MapImageCache.getBitmap().isRecycled()) {
					Logger.debug(className, "on resume map activity use buffer mapImage");
				} else {
					Logger.debug(className, "on resume map activity create new mapImage");
					// A new image is rendered only when there are routes to draw or the cache
					// holds no image at all. With routes, the selected route is drawn. Without
					// routes, the scheme is drawn with the start station highlighted, or the end
					// station when no start is set, plus the selected station.
					if (!stations.isEmpty() || !MapImageCache.hasImage()) {
						Station station = routeManager.getSelectedStation();
						MapImageCache.recycle();
						Scheme currentScheme = scheme;
						MapImageCache.setImage(
								stations.isEmpty()
										? BitmapRenderer.getInstance().renderScheme(scheme,
												(routeManager.fromStation != null ? routeManager.fromStation : routeManager.toStation),
												station)
										: BitmapRenderer.getInstance().renderRoute(stations.get(this.selectedIndex),
										routeManager.fromStation, routeManager.toStation, station),
								station);
					}
				}

				scroll.initContent(this, (int) (scheme.getWidth() * density), (int) (scheme.getHeight() * density));
				// initContent must run before the old scroll's position and zoom are copied,
				// because the copied state is applied to content of the new size.
				scroll.copyStateFrom(previousInstance.scroll);
				scroll.setContentSize(MapImageCache.getBitmap().getWidth(), MapImageCache.getBitmap().getHeight());
				presentationButton.setVisibility(previousInstance.presentationButton.getVisibility());
				if (previousInstance.presentationButton.isActive()) {
					presentationButton.activate();
				} else {
					presentationButton.deactivate();
				}

				setFromStation(routeManager.fromStation);
				setToStation(routeManager.toStation);

				if (this.stations.size() > 0) {
					waysInfoView.setWays(routeManager.fromStation, this.stations, true, this.selectedIndex);
					stationsView.setStations(routeManager.fromStation, routeManager.toStation);
					this.routeScrollView.showRoute(routeManager.fromStation, this.stations
							.get(this.selectedIndex), false, previousInstance.routeDescription.getMode());
					this.routeDescription.setMode(previousInstance.routeDescription.getMode());
					this.routeScrollView.requestLayout();
					showRoutePanel();
				} else {
					showSearchPanel();
				}

				if (previousInstance.routeInfoLayout.getVisibility() == View.VISIBLE) {
					showRouteInfo();
				} else {
					showMapMode();
				}
				// Dropping the reference lets the replaced activity and its views be garbage
				// collected.
				previousInstance = null;
			}

			if (dataReady && !splashDone) {
				splashLayout.setVisibility(View.GONE);
				YApplication.markStarted();
				splashDone = true;
			}

			checkTimeDialog();
			checkSchemeUpdate();
		}
	}

	/**
	 * Clears the routes, the selection and the pin before redrawing. A scheme id of -1 in the
	 * cache means no scheme image has been rendered yet. In that case the scheme is initialised, a
	 * plain image is rendered and keyed by the scheme id, and any saved route is restored.
	 * Otherwise the route is dropped, and a new image is rendered only when the cached one belongs
	 * to a different scheme id.
	 */
	private void resetScheme() {
		scheme = routeManager.getCurrentScheme();
		stations.clear();
		selectedIndex = -1;
		pinController.reset();

		if (MapImageCache.getSchemeId() == -1) {
			routeManager.initScheme();
			MapImageCache.recycle();
			MapImageCache.reset();

			MapImageCache.setSchemeImage(BitmapRenderer.getInstance().renderScheme(scheme, null, null), scheme.getId());

			if (routeManager.hasRoute()) {
				setFromStation(routeManager.fromStation);
				setToStation(routeManager.toStation);
				showRoutePanel();
				loadRouteStations();

				// No route was found between the saved stations, so they are cleared and the plain
				// scheme is shown instead.
				if (isStationsEmpty()) {
					routeManager.setRoute((Station) null, (Station) null);
					presentationButton.setVisibility(View.INVISIBLE);
					showSearchPanel();

					if (!MapImageCache.hasImage()) {
						MapImageCache.setImage(BitmapRenderer.getInstance().renderScheme(scheme, null, null), null);
					}
				} else {
					selectedIndex = routeManager.getRouteIndex();
					if (selectedIndex < 0 || selectedIndex > stations.size() - 1) {
						selectedIndex = 0;
					}

					waysInfoView.setWays(routeManager.fromStation, stations, true, selectedIndex);
					showRouteAt(selectedIndex);
					// Restores whether the route info was open at the last onStop, using the flag
					// passed to saveState.
					if (routeManager.isRouteInfoVisible()) {
						showRouteInfo();
						presentationButton.activate();
					} else {
						presentationButton.deactivate();
					}
				}
			} else {
				routeManager.setRoute((Station) null, (Station) null);
				presentationButton.setVisibility(View.INVISIBLE);
				showSearchPanel();

				if (!MapImageCache.hasImage()) {
					MapImageCache.setImage(BitmapRenderer.getInstance().renderScheme(scheme, null, null), null);
				}
			}
		} else {
			routeManager.setRoute((Station) null, (Station) null);
			presentationButton.setVisibility(View.INVISIBLE);
			showSearchPanel();

			if (MapImageCache.getSchemeId() != (scheme.getId())) {
				Station station = routeManager.getSelectedStation();
				MapImageCache.recycle();
				MapImageCache.setImage(
						BitmapRenderer.getInstance().renderScheme(scheme,
								(routeManager.fromStation != null ? routeManager.fromStation : routeManager.toStation),
								station), station);
			}
		}

		scroll.initContent(this, (int) (scheme.getWidth() * density), (int) (scheme.getHeight() * density));
		scroll.setContentSize(scheme.getWidth() * density, scheme.getHeight() * density);

		showMapMode();
		checkTimeDialog();
	}

	/**
	 * Example: -1 or 5 with 3 routes becomes 0. An empty list still gives 0, so callers check that
	 * the list is not empty before they index it.
	 */
	private void clampSelection() {
		if (selectedIndex < 0 || selectedIndex > stations.size() - 1) {
			selectedIndex = 0;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Cleared first, so any scheme update check that arrives while paused is skipped.
		resumed = false;
		ActivityTracker.activityPaused(this);

		routeManager.pause();

		Analytics.activityPaused(this);

		if (activityHelper != null) {
			activityHelper.pause();
		}
	}

	@Override
	protected void onDestroy() {
		if (activityHelper != null) {
			activityHelper.destroy();
		}

		if (routeDescription != null) {
			routeDescription.release();
		}

		super.onDestroy();
	}

	@Override
	protected void onStop() {
		super.onStop();

		statusHelper.stop();

		try {
			// Saves the selected route index and whether the route info is open. loadScheme and
			// resetScheme read them back later through getRouteIndex and isRouteInfoVisible.
			routeManager.saveState(selectedIndex, routeInfoLayout.getVisibility() == View.VISIBLE);
		} catch (SchemeException ex) {
			Logger.error(className, "onStop() catch exception: " + ex.getLocalizedMessage());
		}
	}

	/**
	 * The label shows the passed station, but the pick buttons follow the manager's start and end
	 * stations. A button is visible, with its icon hidden, only while its station is unset.
	 */
	private void updateStationLabel(TextView stationNameView, Station station) {
		assert stationNameView != null;

		if (station == null) {
			stationNameView.setText("");
			stationNameView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		} else {
			TextPaint textPaint = new TextPaint();
			textPaint.setTextSize(stationNameView.getTextSize());
			textPaint.setTypeface(stationNameView.getTypeface());
			String name = station.getName();
			stationNameView.setText(name);
		}

		if (routeManager.fromStation == null) {
			fromButton.setVisibility(View.VISIBLE);
			fromStationIcon.setVisibility(View.INVISIBLE);
		} else {
			fromButton.setVisibility(View.INVISIBLE);
		}
		if (routeManager.toStation == null) {
			toButton.setVisibility(View.VISIBLE);
			toStationIcon.setVisibility(View.INVISIBLE);
		} else {
			toButton.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void setFromStation(Station station) {
		if (station != null) {
			scroll.centerOn(station.getX(), station.getY());
		}

		stationsView.setLeftStation(station);

		updateStationLabel(fromNameView, station);
		if (station == null) {
			fromStationIcon.setImageBitmap(null);
			fromStationIcon.setVisibility(View.INVISIBLE);
		} else {
			fromStationIcon.setVisibility(View.VISIBLE);
			fromStationIcon.setImageBitmap(BitmapRenderer.getInstance().getStationIcon(station.getIconId()));
		}
	}

	@Override
	public void setToStation(Station station) {
		if (station != null) {
			scroll.centerOn(station.getX(), station.getY());
		}

		stationsView.setRightStation(station);

		updateStationLabel(toNameView, station);
		if (station == null) {
			toStationIcon.setImageBitmap(null);
			toStationIcon.setVisibility(View.INVISIBLE);
		} else {
			toStationIcon.setVisibility(View.VISIBLE);
			toStationIcon.setImageBitmap(BitmapRenderer.getInstance().getStationIcon(station.getIconId()));
		}
	}

	@Override
	public void updateRoute() {
		showRoutePanel();
		loadRouteStations();

		if (isStationsEmpty()) {
			routeManager.setRoute((Station) null, (Station) null);
			presentationButton.setVisibility(View.INVISIBLE);
			showSearchPanel();

			if (!MapImageCache.hasImage()) {
				MapImageCache.setImage(BitmapRenderer.getInstance().renderScheme(scheme, null, null), null);
			}
			Toast.makeText(this, 2131296423, Toast.LENGTH_LONG).show();
		} else {
			waysInfoView.setWays(routeManager.fromStation, stations, true, 0);
			// Keeps the presentation button in step with the route info panel's current
			// visibility.
			if (routeInfoLayout.getVisibility() == View.INVISIBLE) {
				presentationButton.deactivate();
			} else {
				presentationButton.activate();
			}

			clampSelection();
			showRouteAt(selectedIndex);

			if (scheme != null) {
				routeManager.addToHistory(new StationPair(routeManager.fromStation, routeManager.toStation), scheme);
			}
		}
	}

	private boolean isStationsEmpty() {
		// Also treats a null list as empty, although the field is set when the object is created.
		return stations == null || stations.size() == 0;
	}

	@Override
	public void resetSearch() {
		showSearchPanel();
		resetMapState();
	}

	@Override
	public void clearRoute() {
		resetMapState();
	}

	@Override
	public void onSelectionCleared() {
		// Only the selection is cleared here. The view work is posted to the UI thread through
		// SelectionClearedTask.
		routeManager.setSelectedStation((Station) null);
		runOnUiThread(new SelectionClearedTask(this));
	}

	@Override
	public void onSchemeCheck() {
		checkSchemeUpdate();
	}

	@Override
	public void onMapSelectionChanged(Station selection) {
		// Redraws only when the selection differs from the station baked into the cached image,
		// where -1 means none. Example: if the cache holds station 12, a null selection or station
		// 7 triggers a redraw, but station 12 does nothing.
		if ((selection == null && MapImageCache.getStationId() != -1)
				|| (selection != null && MapImageCache.getStationId() != selection.getId())) {
			clampSelection();

			// While a route is shown, the route image is redrawn with the new selection and the
			// route description is refreshed. Otherwise the scheme image is redrawn.
			if (routeManager.hasRoute() && stations.size() > 0) {
				MapImageCache.recycle();
				Scheme currentScheme = scheme;
				MapImageCache.setImage(
						BitmapRenderer.getInstance().renderRoute(stations.get(this.selectedIndex),
								routeManager.fromStation, routeManager.toStation, selection), selection);
				this.routeScrollView.showRoute(routeManager.fromStation, this.stations.get(this.selectedIndex),
					this.routeScrollView.getVisibility() == View.VISIBLE, 1);
				this.routeScrollView.requestLayout();
			} else {
				// When neither end is chosen, the selected station is passed to assignStations as
				// its first argument.
				if (routeManager.fromStation == null && routeManager.toStation == null) {
					routeManager.assignStations(selection, null);
				}

				MapImageCache.recycle();
				MapImageCache.setImage(
						BitmapRenderer.getInstance().renderScheme(scheme,
								(routeManager.fromStation != null ? routeManager.fromStation : routeManager.toStation),
								selection), selection);

			}
			scroll.redraw();
		}
	}

	private void checkSchemeUpdate() {
		// Runs only when a scheme is loaded, an update is pending and the activity is resumed. The
		// pending flag is cleared in both inner branches. A changed scheme id raises dialog 3,
		// while the same id goes on to the NFC check.
		if (scheme != null && routeManager.isUpdatePending() && resumed) {
			if (routeManager.getCurrentScheme() != null && routeManager.getUpdatedScheme() != null) {
				if (routeManager.getCurrentScheme().getId() != routeManager.getUpdatedScheme().getId()) {
					routeManager.setUpdatePending(false);
					showDialogSafely(3);
				} else {
					routeManager.setUpdatePending(false);
					checkNfc();
				}
			}
		}
	}

	private void checkTimeDialog() {
		// at most once per 12 hours, and only inside the scheme's time range
		SharedPreferences preferences = getSharedPreferences("yandexMetroPreference", MODE_PRIVATE);

		// The stored time plus 12 hours is 43,200,000 ms. A key that was never stored reads as 0,
		// so that point is long past and the dialog can show.
		Date time = new Date((preferences.getLong(getString(2131296351), 0)) + 12 * 60 * 60 * 1000);
		Date currentTime = Calendar.getInstance().getTime();
		Calendar.getInstance().setTime(currentTime);
		// Gives minutes since midnight, so 14:30 becomes 870. The scheme range is compared with
		// both bounds excluded.
		int timeMins = Calendar.getInstance().get(Calendar.MINUTE)
				+ Calendar.getInstance().get(Calendar.HOUR_OF_DAY) * 60;

		// Example: with a range of 60 to 300, a check at 02:00, which is 120 minutes, shows the
		// dialog. A check at exactly 01:00, which is 60 minutes, does not.
		if (time.before(currentTime) && timeMins < scheme.getTimeRangeEnd() && timeMins > scheme.getTimeRangeStart()) {
			showDialogSafely(4);
		}

	}

	@Override
	public void onSchemeSwitched(boolean changed) {
		// Only a real change clears both stations and redraws the plain scheme, with the focused
		// station highlighted. The toast is shown in either case.
		if (changed) {
			scheme = routeManager.getCurrentScheme();
			routeManager.setFromStation((Station) null);
			routeManager.setToStation((Station) null);
			showMapMode();
			showSearchPanel();
			scroll.requestFocus();
			MapImageCache.recycle();
			MapImageCache.setImage(
					BitmapRenderer.getInstance().renderScheme(scheme, null, routeManager.getFocusedStation()),
					routeManager.getFocusedStation());
			scroll.initContent(this, (int) (scheme.getWidth() * density), (int) (scheme.getHeight() * density));
			scroll.redraw();
		}
		Toast.makeText(this, 2131296404, 0).show();
	}

	private void showMapMode() {
		mapContainer.setVisibility(View.VISIBLE);
		if (scroll.hasZoomControls()) {
			zoomControls.setVisibility(View.VISIBLE);
		}
		// The line button is shown only for the scheme named "SaintPetersburg" and is removed from
		// layout for every other scheme.
		if ("SaintPetersburg".equals(routeManager.getCurrentScheme().getName())) {
			lineButton.setVisibility(View.VISIBLE);
		} else {
			lineButton.setVisibility(View.GONE);
		}

		routeInfoLayout.setVisibility(View.INVISIBLE);
		scroll.setClickable(true);
		refreshMap();
	}

	/**
	 * Marks the scroll as needing a redraw before asking it to redraw.
	 */
	private void refreshMap() {
		scroll.setNeedsRedraw(true);
		scroll.redraw();
	}

	/**
	 * The panels are swapped only when needed. The scroll's bottom offset is reset to the search
	 * panel's layout height on every call.
	 */
	private void showSearchPanel() {
		if (searchPanel.getVisibility() != View.VISIBLE) {
			routePanel.setVisibility(View.GONE);
			searchPanel.setVisibility(View.VISIBLE);
		}
		this.scroll.setBottomOffset(this.searchPanel.getLayoutParams().height);
	}

	/**
	 * Mirrors showSearchPanel, using the route panel's height as the bottom offset.
	 */
	private void showRoutePanel() {
		if (routePanel.getVisibility() != View.VISIBLE) {
			searchPanel.setVisibility(View.GONE);
			routePanel.setVisibility(View.VISIBLE);
		}
		this.scroll.setBottomOffset(this.routePanel.getLayoutParams().height);
	}

	private void showRouteInfo() {
		// Does nothing unless a start station is set and at least one route exists, so this panel
		// never opens empty.
		if (routeManager.fromStation != null && stations != null && stations.size() > 0) {
			if (scroll.hasZoomControls()) {
				zoomControls.setVisibility(View.INVISIBLE);
			}
			lineButton.setVisibility(View.GONE);
			mapContainer.setVisibility(View.INVISIBLE);
			pinController.reset();
			routeInfoLayout.setVisibility(View.VISIBLE);
			// While the route info covers the map, map clicks are switched off.
			scroll.setClickable(false);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(2131623937, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only in pick mode without a route: the key is "stationFromId" while no start station is
		// set, "stationToId" while only the end is missing, and null otherwise.
		String stationKey = null;
		if (routeManager.isPickMode() && !routeManager.hasRoute()) {
			if (routeManager.fromStation == null) {
				stationKey = "stationFromId";
			} else {
				if (routeManager.toStation == null) {
					stationKey = "stationToId";
				}
			}
		}
		
		switch (item.getItemId()) {
			case R.id.routeHint:
				StationPicker.openRouteHint(stationKey, this);
				break;
			case R.id.reset:
				StationPicker.openReset(stationKey, this);
				break;
			case R.id.settings:
				// A negative request code means no result is delivered back to onActivityResult.
				startActivityForResult(new Intent(this, SettingsActivity.class), -1);
				Analytics.report(AnalyticsEvent.SETTINGS_OPENED);
				break;
			case R.id.about:
				startActivity(new Intent(this, AboutActivity.class));
				break;
		}
		return true;
	}

	/**
	 * Does nothing unless both stations are set. Otherwise the list is replaced with the finder's
	 * results and the index is reset to 0, even when no route was found. Callers therefore check
	 * isStationsEmpty before they index the list.
	 */
	private void loadRouteStations() {
		if (routeManager.fromStation != null && routeManager.toStation != null) {
			stations.clear();
			stations.addAll(RouteFinder.getInstance().findRoutes(routeManager.fromStation,
				routeManager.toStation));
			selectedIndex = 0;
			UsageStats.getInstance().onRouteBuilt();
		}
	}

	@Override
	public Object onRetainNonConfigurationInstance() {
		// Hands the whole activity to its replacement. onCreate and loadScheme read its scheme,
		// routes, selection and views.
		return this;
	}

	/**
	 * The index must be within the route list. The content size is taken from the new bitmap
	 * rather than from the scheme, because the route image sets the scrollable area.
	 */
	private void showRouteAt(int index) {
		Route station = stations.get(index);
		MapImageCache.recycle();
		Scheme currentScheme = scheme;
		MapImageCache.setImage(
				BitmapRenderer.getInstance().renderRoute(station,
						routeManager.fromStation, routeManager.toStation, routeManager.getFocusedStation()),
				routeManager.getFocusedStation());

		refreshMap();
		scroll.setContentSize(MapImageCache.getBitmap().getWidth(), MapImageCache.getBitmap().getHeight());

		presentationButton.setVisibility(View.VISIBLE);

		this.routeScrollView.showRoute(routeManager.fromStation, this.stations.get(index),
			this.routeScrollView.getVisibility() == View.VISIBLE, 1);
		this.routeScrollView.requestLayout();

		this.waysInfoView.invalidate();
	}

	/**
	 * Redraws only the two endpoints and the focused station, resets pan and zoom, and empties the
	 * route state. The index goes to -1 and the presentation button is hidden.
	 */
	private void resetMapState() {
		MapImageCache.recycle();
		MapImageCache.setImage(
				BitmapRenderer.getInstance().renderStations(routeManager.fromStation, routeManager.toStation,
						routeManager.getFocusedStation()),
				routeManager.getFocusedStation());
		scroll.setContentSize(MapImageCache.getBitmap().getWidth(), MapImageCache.getBitmap().getHeight());
		scroll.resetTransform();
		stations.clear();
		waysInfoView.reset();
		selectedIndex = -1;
		scroll.redraw();
		presentationButton.setVisibility(View.INVISIBLE);
	}

	@Override
	public void fitToRoute() {
		// With a valid route, the view is fitted to all of its stations. Otherwise it is centred
		// on the selected station, if there is one.
		if (selectedIndex >= 0 && selectedIndex < stations.size()) {
			Route station = stations.get(selectedIndex);

			// The set keeps each station once, even when consecutive segments share it.
			Set<Station> stationsSet = new HashSet<Station>();
			for (RouteSegment path : station.getSegments()) {
				stationsSet.add(path.getFrom());
				stationsSet.add(path.getTo());
			}

			// The maximums start at 0 and the minimums at Float.MAX_VALUE, so the first station
			// sets both ends of the box.
			float maxX = 0f;
			float maxY = 0f;
			float minX = Float.MAX_VALUE;
			float minY = Float.MAX_VALUE;

			for (Station intersection : stationsSet) {
				Rect bounds = intersection.getBounds();

				if (bounds.right > maxX) {
					maxX = bounds.right;
				}
				if (bounds.left < minX) {
					minX = bounds.left;
				}
				if (bounds.left < minX) {
					minX = bounds.left;
				}
				if (bounds.bottom > maxY) {
					maxY = bounds.bottom;
				}
				if (bounds.top < minY) {
					minY = bounds.top;
				}
			}

			// Example: station bounds of (100,50)-(140,90) and (300,200)-(340,240) give a box from
			// x 100 to 340 and y 50 to 240, so the call is fitRect(-100, -50, 240, 190).
			scroll.fitRect(-minX, -minY, maxX - minX, maxY - minY);
		} else {
			Station station = routeManager.getSelectedStation();
			if (station != null) {
				scroll.centerOn(station.getX(), station.getY());
			}
		}
	}

	@Override
	public void drawMap(Canvas canvas, Matrix matrix) {
		// Bitmap filtering is turned off while the map is moving, for faster frames, and back on
		// when it stops, for a smoother still image.
		bitmapPaint.setFilterBitmap(!scroll.isMoving());

		if (MapImageCache.getBitmap() != null) {
			canvas.drawBitmap(MapImageCache.getBitmap(), matrix, bitmapPaint);
		}
	}

	@Override
	public void onMapClick(float x, float y, float mapViewX, float mapViewY) {
		if (MapImageCache.getBitmap() != null) {
			Station station = routeManager.findStation(x, y);

			if (station != null) {
				if (routeManager.isPickMode() && !routeManager.hasRoute()) {
					if (routeManager.fromStation == null) {
						routeManager.setFromStation(station);
					} else {
						routeManager.setToStation(station);
					}
				} else {
					pinController.setStation(station, keyboardDetector.getWidth());
					pinController.showAt(mapViewX, mapViewY, keyboardDetector.getWidth(), keyboardDetector.getHeight());
				}
			}
		}
	}

	@Override
	public void onStationHover(Station station, float mapViewX, float mapViewY) {
		// The pin follows the hovered station and hides when no station is under the touch.
		if (station != null) {
			pinController.setStation(station, keyboardDetector.getWidth());
			pinController.moveTo(mapViewX, mapViewY, keyboardDetector.getWidth(), keyboardDetector.getHeight());
		} else {
			pinController.hide();
		}
	}

	@Override
	public void onPinConfirmed() {
		// In pick mode the pin's station becomes the start or the end station and the pin closes.
		// Otherwise the pin is expanded.
		if (pinController.isVisible()) {
			if (routeManager.isPickMode() && !routeManager.hasRoute()) {
				if (routeManager.fromStation == null) {
					routeManager.setFromStation(pinController.getStation());
				} else {
					routeManager.setToStation(pinController.getStation());
				}
				pinController.hide();
			} else {
				pinController.expand();
			}
		}
	}

	@Override
	public void onTouchReset() {
		pinController.hide();
	}

	@Override
	public void onTouchRelease() {
		pinController.hide();
	}

	@Override
	public void pickFromStation() {
		StationPicker.openSearch("stationFromId", this);
	}

	@Override
	public void pickToStation() {
		StationPicker.openSearch("stationToId", this);
	}

	@Override
	public void onStationFromCleared() {
		routeManager.setFromStation((Station) null);
		showSearchPanel();
		showMapMode();
		scroll.requestFocus();
	}

	@Override
	public void onStationToCleared() {
		routeManager.setToStation((Station) null);
		showSearchPanel();
		showMapMode();
		scroll.requestFocus();
	}

	@Override
	protected Dialog onCreateDialog(int id, Bundle args) {
		return onCreateDialog(id);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		AlertDialog.Builder builder = null;
		AlertDialog alertDialog = null;

		switch (id) {
			case 1:
				builder = new AlertDialog.Builder(this);
				builder.setPositiveButton(2131296425, new RouteHintDialogClickListener(this));
				builder.setNegativeButton(2131296426, null);
				alertDialog = builder.create();
				alertDialog.setView(createDialogText(2131296416, null));

				return alertDialog;
			case 3:
				builder = new AlertDialog.Builder(this);
				// The pending flag is also cleared here, so an update dialog created by another
				// path does not fire again.
				routeManager.setUpdatePending(false);

				builder.setPositiveButton(2131296433, new NewSchemeDialogClickListener(this));
				builder.setNegativeButton(2131296434, null);

				alertDialog = builder.create();
				alertDialog.setView(createDialogText(2131296419, null));

				return alertDialog;

			case 4:
				builder = new AlertDialog.Builder(this);

				// The text built here is only the first version. Because the activity keeps this
				// dialog after creating it, onPrepareDialog rebuilds the text each time the dialog
				// is shown.
				String title = buildTimeText();

				builder.setPositiveButton(2131296425, new TimeDialogClickListener(this));

				alertDialog = builder.create();
				alertDialog.setView(createDialogText(-1, title));

				return alertDialog;

			case 5:
				builder = new AlertDialog.Builder(this);

				builder.setPositiveButton(2131296425, new RecreateDialogClickListener(this));
				builder.setNegativeButton(2131296426, null);

				alertDialog = builder.create();
				alertDialog.setView(createDialogText(2131296424, null));

				return alertDialog;
			
			default:
				throw new IllegalArgumentException("Unknown dialog id: " + id);	
		}

	}

	/**
	 * Turns minutes since midnight into two-digit hours and minutes. For example, 330 becomes
	 * "05:30" and 1500 becomes "25:00", since hours are not wrapped. Each value then replaces the
	 * next "#" in the template string.
	 */
	private String buildTimeText() {
		DecimalFormat df = new DecimalFormat("00");
		String minFormat = "" + df.format(routeManager.getCurrentScheme().getTimeRangeStart() / 60) + ":"
				+ df.format((routeManager.getCurrentScheme().getTimeRangeStart() % 60));
		String maxFormat = "" + df.format(routeManager.getCurrentScheme().getTimeRangeEnd() / 60) + ":"
				+ df.format((routeManager.getCurrentScheme().getTimeRangeEnd() % 60));

		String stringFormat = getString(2131296422).replaceFirst("#",
			minFormat);
		stringFormat = stringFormat.replaceFirst("#", maxFormat);

		return stringFormat;
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		// Finds the body through the id that createDialogText assigned to it, then refreshes the
		// text in case the current scheme's range has changed.
		if (id == 4) {
			String text = buildTimeText();
			TextView textView = (TextView) dialog.findViewById(65537);
			textView.setText(text);
		}
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog, Bundle args) {
		onPrepareDialog(id, dialog);
	}

	/**
	 * resId is used only when text is null. The padding is 8 density units, for example 16 px at
	 * density 2.0. The width is three quarters of the screen, for example 810 px on a screen 1080
	 * px wide.
	 */
	private TextView createDialogText(int resId, String text) {
		TextView resultView = new TextView(this);
		resultView.setId(65537);
		final int padding = (int) (8 * routeManager.getDensity());
		resultView.setPadding(padding, padding, padding, padding);
		if (text == null) {
			resultView.setText(resId);
		} else {
			resultView.setText(text);
		}
		resultView.setTextSize(20);
		resultView.setGravity(Gravity.CENTER_HORIZONTAL);
		resultView.setTextColor(0xffffffff);
		resultView.setWidth((getResources().getDisplayMetrics().widthPixels * 3) / 4);

		return resultView;
	}

	@Override
	public void onRouteHintRequested() {
		// The dialog appears only when at least one of the two stations is chosen.
		if(this.routeManager.fromStation != null || this.routeManager.toStation != null) {
			showDialogSafely(1);
		}
	}


	/**
	 * Skips the dialog while the activity is finishing. Any exception thrown by showDialog is
	 * dropped, so callers get no sign of whether the dialog appeared.
	 */
	private void showDialogSafely(final int dialogId) {
	    try {
	        if (!isFinishing()) {
	            showDialog(dialogId);
	        }
	    } catch (Exception x) {}
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean handled = true;

		switch (keyCode) {
			// Volume keys are reported as handled without any action. Every other key goes to the
			// default handling.
			case KeyEvent.KEYCODE_VOLUME_UP:
			case KeyEvent.KEYCODE_VOLUME_DOWN:
				break;
			default:
				handled = super.onKeyUp(keyCode, event);
		}

		return handled;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = true;
		switch (keyCode) {
			// Back first closes an open pin, then leaves route info for the map. Only when neither
			// is open does it fall through to the default behaviour.
			case KeyEvent.KEYCODE_BACK:
				if (pinController.isVisible()) {
					pinController.close(keyboardDetector.getWidth(), keyboardDetector.getHeight());
				} else if (routeInfoLayout.getVisibility() == View.VISIBLE) {
					presentationButton.deactivate();
					showMapMode();
				} else {
					handled = super.onKeyDown(keyCode, event);
				}
				break;
			case KeyEvent.KEYCODE_SEARCH:
				// The search key picks the start station while it is unset, and the end station
				// otherwise.
				if (routeManager.fromStation == null) {
					StationPicker.openSearch("stationFromId", this);
				} else {
					StationPicker.openSearch("stationToId", this);
				}
				break;
			case KeyEvent.KEYCODE_DPAD_UP:
			case KeyEvent.KEYCODE_DPAD_DOWN:
			case KeyEvent.KEYCODE_DPAD_LEFT:
			case KeyEvent.KEYCODE_DPAD_RIGHT:
				scroll.onArrowKey(keyCode);
				break;
			default:
				handled = super.onKeyDown(keyCode, event);
		}

		return handled;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a successful result for request code 1 is handled. A missing station id reads as -1
		// and is ignored.
		if (requestCode == 1 && resultCode == RESULT_OK) {
			int stationId = data.getIntExtra("selectStationResult", -1);
			if (stationId != -1) {
				if (routeInfoLayout.getVisibility() == View.VISIBLE) {
					presentationButton.deactivate();
					showMapMode();
				}
				if (scheme != null) {
					Station station = scheme.getStation(stationId);
					if (station != null) {
						scroll.centerOn(station.getX(), station.getY());
						// The transform is updated after centring so that toViewPoint converts the
						// station's position using the new view. This places the pin over the
						// station.
						scroll.updateTransform();
						PointF point = scroll.toViewPoint(station.getX(), station.getY());
						pinController.setStation(station, keyboardDetector.getWidth());
						pinController.showAt(point.x, point.y, keyboardDetector.getWidth(), keyboardDetector.getHeight());
					}
				}
			}
		}

		// Runs for every result, whether or not it was handled above.
		super.onActivityResult(requestCode, resultCode, data);
	}
}
