/*
 * Launcher entry point that shows no screen of its own: it hands over to SplashActivity and
 * finishes without animation. A launcher start into an existing task simply finishes. A start with
 * a data URI maps a city name in its path to a city id, resets the city cache and stored stations,
 * and passes the "from" and "to" query parameters to the splash as integer extras.
 */
package ru.yandex.metro;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.yandex.uikit.splash.SplashActivity;

import unnamed.AppSettings;
import unnamed.CityCache;
import unnamed.DeepLinkHandler;
import unnamed.DeepLinkListener;

/**
 * Launcher activity of the application.
 */
public class LaunchActivity extends BaseActivity implements DeepLinkListener {
    /** The splash frame and logo that LaunchActivity_ViewBinding binds (nothing binds this activity). */
    ViewGroup spalsh;
    ImageView logo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeepLinkHandler.attach(this);
        // Not being task root means the task already holds activities; a plain launcher start then
        // just closes this one, so the existing task comes forward as it was.
        if (!isTaskRoot()) {
            final Intent intent = getIntent();
            final String intentAction = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intentAction != null && intentAction.equals(Intent.ACTION_MAIN)) {
                finish();
                overridePendingTransition(0, 0);
                return;
            }
        }

        Intent intent;
        intent = new Intent(this, SplashActivity.class);
        // Together with overridePendingTransition(0, 0), neither the splash opening nor this
        // activity closing is animated.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

        if (getIntent().getData() != null) {
            String from = getIntent().getData().getQueryParameter("from");
            String to = getIntent().getData().getQueryParameter("to");
            String cityId = null;
            // Holds the URI's encoded path; the first name found wins, in the order checked, so
            // "/spb/route" gives "2", and a path with no known name leaves cityId null and the
            // settings untouched.
            String hostname = getIntent().getData().getEncodedPath();

            if (hostname != null) {
                if (hostname.contains("moscow")) {
                    cityId = "1";
                } else if (hostname.contains("spb")) {
                    cityId = "2";
                } else if (hostname.contains("kiev")) {
                    cityId = "8";
                } else if (hostname.contains("kharkiv")) {
                    cityId = "9";
                } else if (hostname.contains("minsk")) {
                    cityId = "13";
                } else if (hostname.contains("istanbul")) {
                    cityId = "100";
                }
            }
            AppSettings settings = AppSettings.getInstance(getApplicationContext());
            if (cityId != null) {
                try {
                    // The city cache and stored stations are cleared before the new city id is
                    // stored.
                    CityCache.reset();
                    settings.clearStations();
                    int cityIdInt = Integer.valueOf(cityId);
                    settings.setCityId(cityIdInt);
                    // from and to must be decimal integers and either may be absent; for example,
                    // from="12" with to="x" stores the city, adds from=12, and the exception then
                    // skips the to extra.
                    if (from != null) {
                        intent.putExtra("from", Integer.valueOf(from));
                    }
                    if (to != null) {
                        intent.putExtra("to", Integer.valueOf(to));
                    }
                } catch (NumberFormatException ignored) {

                }
            }
        }

        startActivity(intent);
        overridePendingTransition(0, 0);
        // Finishing after the start keeps LaunchActivity off the back stack.
        finish();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later intents delivered to a running instance go to DeepLinkHandler along with the new
        // intent.
        DeepLinkHandler.attach(this, intent);
    }

    @Override
    public void onDeepLinkStarted(String city) {

    }

    @Override
    public void onDeepLinkOpened(String city) {

    }

    @Override
    public void onDeepLinkFailed(String city) {

    }

    @Override
    public void onDeepLinkSkipped(String city) {

    }

    @Override
    public void onDeepLinkFinished(String city) {

    }
}
