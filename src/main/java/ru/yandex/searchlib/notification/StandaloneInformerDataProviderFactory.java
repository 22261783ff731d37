/*
 * Builds the informer data provider for standalone mode. The constructor stores the trend
 * retriever in the base class and keeps the notification preferences, local preferences, JSON
 * cache and adapter factory. Each create call wires all of these into a new
 * StandaloneInformerDataProvider.
 */
package ru.yandex.searchlib.notification;

import android.content.Context;
import android.support.annotation.NonNull;

import ru.yandex.searchlib.cache.JsonCache;
import ru.yandex.searchlib.preferences.LocalPreferencesHelper;
import unnamed.InformerDataProvider;
import unnamed.JsonAdapterFactory;

public class StandaloneInformerDataProviderFactory extends BaseInformerDataProviderFactory {
    @NonNull
    private final NotificationPreferencesWrapper mNotificationPreferences;
    @NonNull
    private final LocalPreferencesHelper mLocalPreferencesHelper;
    @NonNull
    private final JsonCache mJsonCache;
    @NonNull
    private final JsonAdapterFactory mJsonAdapterFactory;

    public StandaloneInformerDataProviderFactory(@NonNull final TrendRetriever trendRetriever,
                                                 @NonNull final NotificationPreferencesWrapper notificationPreferences,
                                                 @NonNull final LocalPreferencesHelper localPreferencesHelper,
                                                 @NonNull final JsonCache jsonCache,
                                                 @NonNull final JsonAdapterFactory jsonAdapterFactory) {
        super(trendRetriever);
        mNotificationPreferences = notificationPreferences;
        mLocalPreferencesHelper = localPreferencesHelper;
        mJsonCache = jsonCache;
        mJsonAdapterFactory = jsonAdapterFactory;
    }

    @NonNull
    @Override
    public InformerDataProvider create(@NonNull final Context context) {
        return new StandaloneInformerDataProvider(
                context, getTrendRetriever(), mNotificationPreferences,
                mLocalPreferencesHelper.getSettings().getLocalization(), mJsonCache,
                mJsonAdapterFactory
        );
    }
}
