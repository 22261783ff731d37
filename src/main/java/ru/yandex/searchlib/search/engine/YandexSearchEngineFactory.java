/*
 * Creates the package-private search engine and returns it as a SearchEngine. The ids provider
 * passed in must be an IdsProviderWithUserInfo, because the engine's constructor casts it.
 */
package ru.yandex.searchlib.search.engine;

import ru.yandex.common.clid.ClidManager;
import ru.yandex.searchlib.IdsProvider;
import ru.yandex.searchlib.notification.NotificationPreferences;
import ru.yandex.searchlib.util.LocationProviderImpl;

public class YandexSearchEngineFactory {

    public final SearchEngine createEngine(final IdsProvider idsProvider,
                                     final LocationProviderImpl locationProvider,
                                     final ClidManager clidManager,
                                     final NotificationPreferences notificationPreferences) {
        return new YandexSearchEngine(idsProvider, locationProvider, clidManager, notificationPreferences);
    }
}
