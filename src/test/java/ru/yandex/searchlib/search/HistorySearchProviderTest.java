/*
 * Checks the history path end to end: rows are written through a HistoryStore built on the
 * library's settings, then read back through a HistorySearchProvider whose cache is filled before
 * it is searched. The second test registers a launcher activity with Robolectric's package manager
 * so that an ApplicationSearchItem naming the same package and activity can load an icon.
 */
package ru.yandex.searchlib.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import ru.yandex.searchlib.items.ApplicationSearchItem;
import ru.yandex.searchlib.items.SuggestSearchItem;
import ru.yandex.searchlib.search.history.HistorySearchProvider;
import unnamed.HistoryStore;
import unnamed.SearchLib;
import unnamed.SuggestItem;

// The older search screen's history: a row stored as the manager's storeToHistory stores it is
// shown by the history provider once its cache fills, newest first; an app row shows its app's
// launcher icon (the platform's default one here, an adaptive icon).
@RunWith(RobolectricTestRunner.class)
public class HistorySearchProviderTest {

    @Test
    public void storedRowsAreShownByTheHistoryProvider() {
        // The library is set up first because the store below is built on its settings.
        SearchLib.init(RuntimeEnvironment.getApplication());
        HistoryStore store = new HistoryStore(SearchLib.getSettings());
        // The cast picks the constructor overload whose second parameter is a String; this row has
        // no URL.
        store.add(new SuggestSearchItem("metro map", (String) null));
        store.add(new SuggestSearchItem("weather", "https://w.example/"));

        HistorySearchProvider provider = new HistorySearchProvider(null, null);
        // The cache is filled before searching, and the rows asserted are the ones present after
        // that fill.
        provider.fillCache();
        // With an empty query both stored rows come back.
        List<SuggestItem> rows = provider.search("");

        assertEquals(2, rows.size());
        // "weather" was added second and comes first, so the rows are newest first.
        assertEquals("weather", rows.get(0).getTitle());
        assertEquals("https://w.example/", rows.get(0).getUrl());
        assertEquals("metro map", rows.get(1).getTitle());
        assertTrue(rows.get(1).isFromHistory());
        // promote reports true for a row that is already stored, and the next search puts that row
        // first.
        assertTrue(provider.promote(new SuggestSearchItem("metro map", (String) null)));
        assertEquals("metro map", provider.search("").get(0).getTitle());
    }

    @Test
    public void anAppRowGetsItsLauncherIcon() {
        Context context = RuntimeEnvironment.getApplication();
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "com.example.maps";
        app.activityInfo.name = "com.example.maps.Main";
        app.activityInfo.applicationInfo = new ApplicationInfo();
        app.activityInfo.applicationInfo.packageName = "com.example.maps";
        Intent launcher = new Intent(Intent.ACTION_MAIN, null);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        launcher.setClassName("com.example.maps", "com.example.maps.Main");
        // The explicit MAIN/LAUNCHER intent names the same package and class as the ResolveInfo,
        // so a query for this app's launcher activity resolves to it.
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(launcher, app);

        // The row's package and class name match the registered launcher activity.
        ApplicationSearchItem row = new ApplicationSearchItem("Maps", null, "com.example.maps", "com.example.maps.Main", "Maps");
        assertNotNull(row.getIcon(context));
    }
}
