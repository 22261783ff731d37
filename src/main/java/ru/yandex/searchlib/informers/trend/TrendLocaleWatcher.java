/*
 * Listens for system locale-change broadcasts and passes them on to
 * SearchLibInternal.onLocaleChanged. It also supplies a trend checker whose Russian-language test
 * reads the language of the locale obtained for the application context.
 */
package ru.yandex.searchlib.informers.trend;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ru.yandex.searchlib.BaseTrendChecker;
import ru.yandex.searchlib.SearchLibInternal;
import ru.yandex.searchlib.TrendChecker;
import ru.yandex.searchlib.util.Utils;

public class TrendLocaleWatcher extends BroadcastReceiver {

    /**
     * Each call builds a new checker around the given context.
     */
    public static TrendChecker createTrendChecker(final Context context) {
        return new LocaleTrendChecker(context);
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // Broadcasts with any other action are ignored.
        if (Intent.ACTION_LOCALE_CHANGED.equals(intent.getAction())) {
            SearchLibInternal.onLocaleChanged();
        }
    }

    public static final class LocaleTrendChecker extends BaseTrendChecker {

        public final Context context;

        public LocaleTrendChecker(final Context context) {
            // The application context is kept rather than the caller's, so a short-lived component
            // such as an activity is not held by the checker.
            this.context = context.getApplicationContext();
        }

        @Override
        public final boolean isRussian() {
            // Only the language code is compared, so any country variant of Russian passes; with
            // the literal on the left, a null language yields false.
            return "ru".equals(Utils.getLocale(context).getLanguage());
        }
    }
}
