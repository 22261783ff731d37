package ru.yandex.searchlib;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;

import ru.yandex.metro.StartRunner;
import ru.yandex.metro.app.MetroApplication;
import ru.yandex.searchlib.deeplinking.NotificationDeepLinkBuilder;
import ru.yandex.searchlib.deeplinking.SearchUiDeepLinkBuilder;
import ru.yandex.searchlib.deeplinking.WidgetDeepLinkBuilder;
import ru.yandex.searchlib.search.SearchPopupActivity;

// The search library starts with the program: the bar's search link, opened in LaunchActivity,
// reaches the handler that the library registered for the bar, which opens the search popup; the
// popup's search link reaches the search UI's handler, which opens the results in the browser; the
// widget's voice link opens the popup listening.
@RunWith(StartRunner.class)
@Config(application = MetroApplication.class)
public class SearchLibStartTest {

    @Test
    public void theBarsSearchLinkOpensThePopup() {
        final Application app = RuntimeEnvironment.getApplication();
        final Intent link = new NotificationDeepLinkBuilder(NotificationDeepLinkBuilder.getUriBuilder().path("search"))
                .createIntent(app);
        Robolectric.buildActivity(LaunchActivity.class, link).setup();

        final Intent popup = shadowOf(app).getNextStartedActivity();
        assertEquals(SearchPopupActivity.class.getName(), popup.getComponent().getClassName());
        assertEquals("bar", popup.getStringExtra("initiator"));
    }

    @Test
    public void thePopupsSearchLinkOpensTheResultsInTheBrowser() {
        final Application app = RuntimeEnvironment.getApplication();
        final ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        final ShadowPackageManager packages = shadowOf(app.getPackageManager());
        packages.addActivityIfNotPresent(browser);
        final IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        packages.addIntentFilterForActivity(browser, filter);
        Robolectric.buildActivity(LaunchActivity.class,
                SearchUiDeepLinkBuilder.createSearch("bar", "metro map").createIntent(app)).setup();

        final Intent results = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, results.getAction());
        // Without a known location the search address goes inside the geo address, as its url.
        final Uri search = Uri.parse(results.getData().getQueryParameter("url"));
        assertEquals("metro map", search.getQueryParameter("text"));
    }

    @Test
    public void theWidgetsVoiceLinkOpensThePopupListening() {
        final Application app = RuntimeEnvironment.getApplication();
        final Intent link = new WidgetDeepLinkBuilder(WidgetDeepLinkBuilder.createBaseBuilder().path("voiceSearchUi")
                .appendQueryParameter("widgetId", "7")).createIntent(app);
        Robolectric.buildActivity(LaunchActivity.class, link).setup();

        final Intent popup = shadowOf(app).getNextStartedActivity();
        assertEquals(SearchPopupActivity.class.getName(), popup.getComponent().getClassName());
        assertEquals("widget", popup.getStringExtra("initiator"));
        assertEquals(1, popup.getIntExtra("voice", 0));
    }
}
