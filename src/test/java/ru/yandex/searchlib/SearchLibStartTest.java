package ru.yandex.searchlib;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.yandex.metro.StartRunner;
import ru.yandex.metro.app.MetroApplication;
import ru.yandex.searchlib.deeplinking.NotificationDeepLinkBuilder;
import ru.yandex.searchlib.search.SearchPopupActivity;

// The search library starts with the program: the bar's search link, opened in LaunchActivity,
// reaches the handler that the library registered for the bar, which opens the search popup.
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
}
