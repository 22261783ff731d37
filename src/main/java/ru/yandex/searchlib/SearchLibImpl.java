package ru.yandex.searchlib;

import android.app.Application;

import ru.yandex.searchlib.auth.IdsProviderWithUserInfo;
import ru.yandex.searchlib.deeplinking.DeepLinkHandlerManagerImpl;
import ru.yandex.searchlib.deeplinking.DefaultMainInformersLaunchStrategyBuilder;
import ru.yandex.searchlib.informers.FilteredInformersSettings;
import ru.yandex.searchlib.informers.InformersConfig;
import ru.yandex.searchlib.informers.InformersSettings;
import ru.yandex.searchlib.informers.InformersUpdater;
import ru.yandex.searchlib.notification.ActiveBarAppChecker;
import ru.yandex.searchlib.notification.DefaultNotificationConfig;
import ru.yandex.searchlib.notification.SynchronizableBarSettings;
import ru.yandex.searchlib.stat.MetricaLogger;

/**
 * The library's instance with the bar: adds to the shared services the ones that the bar, its
 * informers and its settings read. Building it makes it the instance SearchLibCommon hands out.
 */
public class SearchLibImpl extends BaseSearchLibImpl {

    public final ActiveBarAppChecker activeBarAppChecker;

    public final SynchronizableBarSettings synchronizableBarSettings;

    public final IdsProviderWithUserInfo idsProvider;

    public final InformersConfig informersConfig;

    public final FilteredInformersSettings informersSettings;

    public final InformersUpdater informersUpdater;

    public final DefaultMainInformersLaunchStrategyBuilder mainInformersLaunchStrategyBuilder;

    public SearchLibImpl(final Application application,
                         final BaseStandaloneSearchLibConfiguration configuration,
                         final DefaultNotificationConfig notificationConfig,
                         final MetricaLogger metricaLogger,
                         final DeepLinkHandlerManagerImpl deepLinkHandlerManager,
                         final IdsProviderWithUserInfo idsProvider,
                         final InformersConfig informersConfig,
                         final InformersSettings barInformersSettings,
                         final InformersUpdater informersUpdater) {
        super(application, configuration, notificationConfig, metricaLogger, deepLinkHandlerManager);
        this.idsProvider = idsProvider;
        this.informersConfig = informersConfig;
        this.informersUpdater = informersUpdater;
        activeBarAppChecker = new ActiveBarAppChecker(clidManager, notificationPreferences);
        synchronizableBarSettings = new SynchronizableBarSettings(notificationPreferences);
        informersSettings = new FilteredInformersSettings(barInformersSettings, informersConfig);
        mainInformersLaunchStrategyBuilder = new DefaultMainInformersLaunchStrategyBuilder();
        informersUpdater.addListener(new BaseSearchLibImpl$2(this));
        SearchLibCommon.setInstance(this);
        serialExecutor.execute(new BaseSearchLibImpl$3(this));
        serialExecutor.execute(new BaseSearchLibImpl$1(this));
    }
}
