/*
 * Splash screen that asks about enabling the bar, in one of two modes. onCreate picks the mode. A
 * searchlib URI with show_bar true, or the state controller's opt-out mode, enables the bar at
 * once and shows a single OK button. Otherwise the manifest meta-data chooses between that and
 * yes/no buttons. The static accessors take the activity as an argument and expose its private
 * fields and methods to other classes. Back presses are reported to statistics and analytics, and
 * they also change the state controller's numeric state.
 */
package ru.yandex.searchlib.notification;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;

import unnamed.ActivityInjector;
import unnamed.Analytics2;
import unnamed.Analytics2Extended;
import unnamed.AppRater;
import unnamed.AppSettings2;
import unnamed.IntentHandler;
import unnamed.LayoutIds;
import unnamed.Log;
import unnamed.OptInNoListener;
import unnamed.OptInYesListener;
import unnamed.OptOutOkListener;
import unnamed.ResourceIds;
import unnamed.SearchLib;
import unnamed.SearchState;

public class SplashActivity extends Activity {
    private static final String TAG = "[YSearch:SplashActivity]";

    private IntentHandler preferences;
    private AppSettings2 stateController;

    private SearchState statistics;
    private Analytics2 analytics;

    /**
     * Starts true, so if loadOptInMode catches NameNotFoundException, the yes/no buttons are
     * shown.
     */
    private boolean optIn = true;

    public static AppSettings2 getStateController(SplashActivity activity) {
        return activity.stateController;
    }

    public static void setBarEnabled(SplashActivity activity, boolean enabled) {
        activity.setBarEnabled(enabled);
    }

    public static void triggerOpenSearch(SplashActivity activity) {
        activity.openSearch();
    }

    public static SearchState getStatistics(SplashActivity activity) {
        return activity.statistics;
    }

    public static boolean isOptIn(SplashActivity activity) {
        return activity.optIn;
    }

    public static Analytics2 getAnalytics(SplashActivity activity) {
        return activity.analytics;
    }

    /**
     * An application context is not an activity, so starting an activity from it needs
     * FLAG_ACTIVITY_NEW_TASK.
     */
    public static void launch(Context context) {
        Context applicationContext = context.getApplicationContext();
        Intent installIntent = new Intent(applicationContext, SplashActivity.class);
        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        applicationContext.startActivity(installIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutIds.searchlib_splashscreen);

        preferences = ActivityInjector.getPreferences();
        stateController = ActivityInjector.getStateController();
        statistics = SearchLib.getSearchState();
        analytics = SearchLib.getAnalytics();

        // When handleShowBarIntent returns true, it has already enabled the bar. The opt-out check
        // below reads the controller through ActivityInjector again rather than through the stored
        // field.
        if (handleShowBarIntent(getIntent())) {
            optIn = false;
        } else if (ActivityInjector.getStateController().isOptOutMode()) {
            optIn = false;
        } else {
            loadOptInMode();
        }

        // A saved state means the activity is being recreated, so the splash is counted and
        // reported only on its first creation.
        if (savedInstanceState == null) {
            statistics.onSplashShown();
            analytics.reportSplashShown(optIn);
        }

        // The stub is replaced by one of two button layouts. The button ids looked up afterwards
        // exist only in the layout just inflated, so inflate must run first.
        ViewStub stub = (ViewStub) findViewById(ResourceIds.opt_mode_buttons);
        if (optIn) {
            stub.setLayoutResource(LayoutIds.searchlib_splashscreen_opt_in_buttons);
            stub.inflate();

            findViewById(ResourceIds.splash_yes).setOnClickListener(new OptInYesListener(this));
            findViewById(ResourceIds.splash_no).setOnClickListener(new OptInNoListener(this));
        } else {
            stub.setLayoutResource(LayoutIds.searchlib_splashscreen_opt_out_buttons);
            stub.inflate();

            findViewById(ResourceIds.splash_ok).setOnClickListener(new OptOutOkListener(this));
            // In opt-out mode the bar is turned on before the user presses anything.
            setBarEnabled(true);
            AppRater.refresh(getApplicationContext());
        }

        updateTextVisibility();
    }

    private void openSearch() {
        try {
            // An InterruptedException from loading preferences is rethrown unchecked, so the
            // caller sees a RuntimeException.
            AppRater.openSearch(this, preferences.load());
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    public void finish() {
        super.finish();
        // Zero for both animations turns off the closing transition.
        overridePendingTransition(0, 0);
    }

    /**
     * The casts throw ClassCastException unless the analytics object from SearchLib also
     * implements Analytics2Extended. The method reports the bar as not enabled and the close
     * reason "back", then lets the activity close.
     */
    public void onBackPressed() {
        statistics.onSplashBackPressed();
        ((Analytics2Extended)analytics).reportBarEnabled(false);
        ((Analytics2Extended) analytics).reportSplashClosed(optIn, "back");
        super.onBackPressed();
    }

    private void loadOptInMode() {
        try {
            Bundle metaData = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA)
                    .metaData;
            // Absent meta-data, a missing key (which defaults to 2) or a value of 2 selects
            // opt-in. Any other integer selects opt-out, so a value of 1 shows only the OK button.
            optIn = metaData == null || metaData.getInt("ru.yandex.nbar.splash.buttons", 2) == 2;
        } catch (PackageManager.NameNotFoundException e) {
            // The app looks up its own package name, so this path is not expected to run. If it
            // does, optIn keeps its current value.
            Log.error(TAG, "unreachable", e);
        }
    }

    /**
     * Returns true only for a searchlib URI whose show_bar query parameter is true. In that case
     * it also enables the bar and refreshes AppRater, and onCreate then uses the opt-out layout.
     */
    private boolean handleShowBarIntent(Intent intent) {
        boolean openSearchBar = true;
        Uri uri = getSearchlibUri(intent);
        if (uri != null && uri.getBooleanQueryParameter("show_bar", false)) {
            setBarEnabled(true);
            AppRater.refresh(this);
        } else {
            openSearchBar = false;
        }
        return openSearchBar;
    }

    /**
     * Only the intent's data URI is checked, and only the "searchlib" scheme is accepted. Any
     * other scheme, a missing URI or a null intent gives null.
     */
    private Uri getSearchlibUri(Intent intent) {
        if (intent != null) {
            Uri uri = intent.getData();
            if (uri != null) {
                if ("searchlib".equals(uri.getScheme())) {
                    return uri;
                }
            }
        }
        return null;
    }

    private void updateTextVisibility() {
        // One text block is shown for the host package named here. Any other package gets the
        // other block, with its second line hidden.
        if ("ru.yandex.searchplugin".equals(getPackageName())) {
            findViewById(ResourceIds.splash_screen_text_searchplugin).setVisibility(View.VISIBLE);
            findViewById(ResourceIds.splash_screen_text_not_searchplugin).setVisibility(View.GONE);
            findViewById(ResourceIds.splash_screen_text_lines).setVisibility(View.GONE);
        } else {
            findViewById(ResourceIds.splash_screen_text_searchplugin).setVisibility(View.GONE);
            findViewById(ResourceIds.splash_screen_text_not_searchplugin).setVisibility(View.VISIBLE);
            findViewById(ResourceIds.splash_screen_text_lines).setVisibility(View.VISIBLE);
            //hides second description line for other apps
            findViewById(ResourceIds.splash_screen_text_line2).setVisibility(View.GONE);
        }
    }

    private void setBarEnabled(boolean enabled) {
        stateController.setBarEnabled(preferences, enabled);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This runs on the key press, while onBackPressed is called later, on key up. In opt-in
        // mode the state toggles between 4 and 3 on each press; in opt-out mode it is set to 1.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            Log.debug(TAG, "BACK PRESSED");
            if (optIn) {
                if (stateController.getState() == 4) {
                    stateController.setState(3);
                } else {
                    stateController.setState(4);
                }
            } else {
                stateController.setState(1);
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
