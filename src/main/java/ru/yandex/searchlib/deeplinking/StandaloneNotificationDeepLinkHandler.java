/*
 * A notification deep link handler that passes the clid manager, logger, informer settings, launch
 * strategy builder, notification config and listener to BaseNotificationDeepLinkHandler. It also
 * keeps the search engine, the clid manager and the UI config in its own public fields. It
 * overrides no methods, so all link handling comes from the base class. The clid manager is held
 * both by the base class and in the field here.
 */
package ru.yandex.searchlib.deeplinking;

import androidx.annotation.NonNull;

import ru.yandex.common.clid.ClidManager;
import ru.yandex.searchlib.UiConfig;
import ru.yandex.searchlib.informers.FilteredInformersSettings;
import ru.yandex.searchlib.notification.DefaultNotificationConfig;
import ru.yandex.searchlib.search.engine.SearchEngine;
import ru.yandex.searchlib.stat.MetricaLogger;

public class StandaloneNotificationDeepLinkHandler extends BaseNotificationDeepLinkHandler {

    @NonNull
    public final SearchEngine searchEngine;
    @NonNull
    public final ClidManager clidManager;
    @NonNull
    public final UiConfig uiConfig;
    
    public StandaloneNotificationDeepLinkHandler(@NonNull final SearchEngine searchEngine,
                                                 @NonNull final FilteredInformersSettings informersSettings,
                                                 @NonNull final ClidManager clidManager,
                                                 @NonNull final MetricaLogger logger,
                                                 @NonNull final UiConfig uiConfig,
                                                 @NonNull final DefaultMainInformersLaunchStrategyBuilder strategyBuilder,
                                                 @NonNull final DefaultNotificationConfig notificationConfig,
                                                 @NonNull final BaseNotificationDeepLinkHandler$HandlerListener$EmptyListener listener) {
        // The base class must be built first, so the fields below are assigned after it.
        super(clidManager, logger, informersSettings, strategyBuilder, notificationConfig, listener);

        this.searchEngine = searchEngine;
        this.clidManager = clidManager;
        this.uiConfig = uiConfig;
    }

}
