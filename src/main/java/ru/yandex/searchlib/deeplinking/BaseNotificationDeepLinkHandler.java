/*
 * Turns a bar deep link into an action plus analytics. handle picks a branch by the URI's first
 * path segment (search, voice, homepage, settings or an informer). Each launching branch builds a
 * DefaultLaunchStrategy whose steps are tried in order until one starts something. The search and
 * voice branches first report searchlib_bar_clicked through reportBarClick, and every handled link
 * ends with a searchlib_bar_element_clicked event naming the element. The homepage and settings
 * branches cast this handler to StandaloneNotificationDeepLinkHandler, so they rely on running in
 * that subclass.
 */
package ru.yandex.searchlib.deeplinking;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.List;
import java.util.Map;

import ru.yandex.common.clid.AppEntryPoint;
import ru.yandex.common.clid.ClidManager;
import ru.yandex.searchlib.BasePreferencesManager;
import ru.yandex.searchlib.LaunchActivity;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.informers.FilteredInformersSettings;
import ru.yandex.searchlib.informers.InformerUrlUtil;
import ru.yandex.searchlib.notification.DefaultNotificationConfig;
import ru.yandex.searchlib.search.SearchSettings;
import ru.yandex.searchlib.stat.ApplicationLaunchStat;
import ru.yandex.searchlib.stat.BarApplicationLaunchStat;
import ru.yandex.searchlib.stat.InformerClickStatImpl;
import ru.yandex.searchlib.stat.MetricaLogger;
import ru.yandex.searchlib.stat.ParamsBuilder;
import ru.yandex.searchlib.R;

public abstract class BaseNotificationDeepLinkHandler implements DeepLinkHandler {

    public final MetricaLogger metricaLogger;
    public final ClidManager clidManager;
    public final InformerClickStatImpl informerClickStat;
    public final BarApplicationLaunchStat barLaunchStat;
    public final FilteredInformersSettings informersSettings;
    public final DefaultMainInformersLaunchStrategyBuilder mainInformersLaunchStrategyBuilder;
    public final DefaultNotificationConfig notificationConfig;

    public BaseNotificationDeepLinkHandler(final ClidManager clidManager,
                                           final MetricaLogger metricaLogger,
                                           final FilteredInformersSettings informersSettings,
                                           final DefaultMainInformersLaunchStrategyBuilder
                                                   mainInformersLaunchStrategyBuilder,
                                           final DefaultNotificationConfig notificationConfig,
                                           final BaseNotificationDeepLinkHandler$HandlerListener$EmptyListener listener) {
        this.clidManager = clidManager;
        this.metricaLogger = metricaLogger;
        this.mainInformersLaunchStrategyBuilder = mainInformersLaunchStrategyBuilder;
        // Click and launch statistics objects are built here from the same MetricaLogger, so every
        // event goes through one logger.
        this.informerClickStat = new InformerClickStatImpl(metricaLogger);
        this.barLaunchStat = new BarApplicationLaunchStat(metricaLogger);
        this.informersSettings = informersSettings;
        this.notificationConfig = notificationConfig;
    }

    @Override
    public final boolean handle(final LaunchActivity activity, final Uri uri, final Bundle extras) {
        final List<String> pathSegments = uri.getPathSegments();
        // A link with no path segments is not handled and returns false; any other path returns
        // true, and unknown paths fall through to the default search launch.
        final String path = pathSegments != null && !pathSegments.isEmpty() ? pathSegments.get(0) : null;
        if (path == null) {
            return false;
        }
        // unknown stays as the reported element for the default branch and for informers not named
        // in the inner switch.
        String clickElement = "unknown";
        AppEntryPoint entryPoint = AppEntryPoint.BAR;
        // content and search start the same search; they differ only in the reported element,
        // search versus search_button.
        switch (path) {
            case "content":
                clickElement = "search";
                launchSearch(activity, uri, extras);
                break;
            case "search":
                clickElement = "search_button";
                launchSearch(activity, uri, extras);
                break;

            case "voice":
                clickElement = "voice";
                reportBarClick(uri);

                // Voice search has a single step: the search UI from SearchLibInternalCommon,
                // launched for the BAR entry point with source bar.
                DefaultLaunchStrategy voiceStrategy = new DefaultLaunchStrategy();
                voiceStrategy.addStep(new LaunchStrategies.LaunchSearchUiStep(SearchLibInternalCommon.getSearchUi(),
                        entryPoint, getClid(), 1, "bar", null));
                voiceStrategy.launch(activity);
                break;

            case "homepage":
                StandaloneNotificationDeepLinkHandler tmp = ((StandaloneNotificationDeepLinkHandler) this);
                // Sets the BAR entry point on the shared ClidManager before the clid is fetched.
                tmp.clidManager.entryPoint = entryPoint;
                String clid = getClid();

                DefaultLaunchStrategy launchStrategy = new DefaultLaunchStrategy(
                        new ApplicationLaunchListener(tmp.barLaunchStat,
                                "bar",
                                "logo",
                                "main"
                        ));
                launchStrategy.addStep(new LaunchStrategies.OpenSearchappUriLaunchStep(
                        InformerUrlUtil.prepareUri(Uri.parse("morda://")),
                        AppEntryPoint.BAR,
                        clid));
                Uri mordaUri = tmp.searchEngine.getHomepageUri(activity);
                launchStrategy.addStep(new LaunchStrategies.YBroLaunchStep(mordaUri));
                launchStrategy.addStep(new LaunchStrategies.UriHandlerStep(mordaUri));
                launchStrategy.launch(activity);
                clickElement = "logo";
                break;

            case "settings":
                clickElement = "settings";
                // If uiConfig gives no intent, nothing opens, but the settings element is still
                // reported.
                Intent intent = ((StandaloneNotificationDeepLinkHandler) this).uiConfig.createLaunchSettingsIntent(activity);
                if (intent != null) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }
                break;

            case "informer":
                // paths holds the segments after informer; for /informer/rates_usd/x it is
                // [rates_usd, x]. With no further segment nothing is launched, but the click is
                // still reported as unknown.
                final List<String> paths = pathSegments.subList(1, pathSegments.size());
                final String informer = !paths.isEmpty() ? paths.get(0) : null;
                if (informer != null) {
                    switch (informer) {
                        case "weather":
                            clickElement = "weather_informer";
                            break;
                        case "traffic":
                            clickElement = "traffic_informer";
                            break;
                        case "rates_usd":
                            clickElement = "rates_usd_informer";
                            break;
                        case "rates_eur":
                            clickElement = "rates_eur_informer";
                            break;
                        default:
                            break;
                    }
                }
                if (!paths.isEmpty()) {
                    String informerParam = paths.get(0);
                    // The raw informer name is logged as clicked even when it matches none of the
                    // known types.
                    informerClickStat.logClick("bar", informerParam);
                }

                if (!paths.isEmpty()) {
                    // One strategy serves every informer type, and its listener reports an
                    // informers launch from the bar on the main screen. An unknown type builds the
                    // strategy but never launches it.
                    DefaultLaunchStrategy strategy = new DefaultLaunchStrategy(
                            new ApplicationLaunchListener(barLaunchStat, "bar",
                                    "informers", "main"));
                    String informerType = paths.get(0);
                    switch (informerType) {
                        case "traffic":
                            // The target URL comes from the trafficUrl query parameter, which is
                            // null when absent; the strategy builder adds the steps.
                            String trafficUrl = uri.getQueryParameter("trafficUrl");

                            getClid();

                            mainInformersLaunchStrategyBuilder.addTrafficLaunchSteps(activity,
                                    strategy, trafficUrl);

                            strategy.launch(activity);
                            break;
                        case "weather":
                            String weatherUrl = uri.getQueryParameter("weatherUrl");

                            // The weather URL is built from the weatherUrl parameter and the
                            // default weather URL resource, then decorated with sl_bar. The steps
                            // are then added with the regionId parameter and the BAR clid.
                            final WeatherUrlDecorator urlDecorator = new WeatherUrlDecorator(activity, "sl_bar");
                            weatherUrl = urlDecorator.decorate(InformerUrlUtil.buildUri(weatherUrl,
                                    urlDecorator.activity.getString(R.string.searchlib_informer_weather_url))).toString();

                            final String regionId = uri.getQueryParameter("regionId");

                            mainInformersLaunchStrategyBuilder.addWeatherLaunchSteps(
                                    activity, strategy, weatherUrl,
                                    regionId, entryPoint, getClid());

                            strategy.launch(activity);
                            break;
                        // Both currencies share this branch; informerType tells the builder which
                        // one was tapped, and the URL comes from ratesUrl.
                        case "rates_usd":
                        case "rates_eur":
                            String currency = null;
                            if (paths.size() > 1) {
                                currency = paths.get(1);
                            }

                            String ratesUrl = uri.getQueryParameter("ratesUrl");

                            mainInformersLaunchStrategyBuilder.addStocksLaunchSteps(
                                    activity, strategy, informerType, ratesUrl,
                                    entryPoint, getClid()
                            );

                            strategy.launch(activity);
                            break;
                        default:
                            break;
                    }
                }
                break;

            default:
                launchSearch(activity, uri, extras);
                break;
        }
        // The style query parameter wins; without it, the bar style from the synchronised bar
        // settings is reported.
        String style = uri.getQueryParameter("style");
        if (style == null) {
            style = SearchLibInternalCommon.getSynchronizableBarSettings().getBarStyle();
        }
        ParamsBuilder paramsBuilder = MetricaLogger.createParamsBuilder(2);
        Map params = paramsBuilder.params;
        params.put("element", clickElement);
        params.put("bar_style", style);
        metricaLogger.report("searchlib_bar_element_clicked", paramsBuilder);
        return true;
    }

    /**
     * Fetches the clid for the BAR entry point from ClidManager. The lookup can be interrupted,
     * and then null is returned, so launch steps may receive a null clid.
     */
    public final String getClid() {
        String clid = null;
        try {
            clid = clidManager.getEntryPointClid(AppEntryPoint.BAR, 2);
        } catch (InterruptedException ignored) {
        }
        return clid;
    }

    /**
     * True only when trend_query is non-empty and source is exactly search_button. For example,
     * ?trend_query=news&source=search_button gives true, while source=suggest or an empty
     * trend_query gives false.
     */
    public final boolean isSearchButtonTrend(Uri uri) {
        String queryValue = uri.getQueryParameter("trend_query");
        if (!TextUtils.isEmpty(queryValue)) {
            String source = uri.getQueryParameter("source");
            if ("search_button".equals(source)) {
                return true;
            }
        }
        return false;
    }

    public final void launchSearch(final LaunchActivity activity, final Uri uri, final Bundle extras) {
        // The bar click is reported before either launch path.
        reportBarClick(uri);
        AppEntryPoint entryPoint = AppEntryPoint.BAR;
        // Trends from the search button pass the caller's extras through unchanged, with source
        // search-button.
        if (isSearchButtonTrend(uri)) {
            String clid = getClid();
            DefaultLaunchStrategy strategy = new DefaultLaunchStrategy();
            strategy.addStep(new LaunchStrategies.LaunchQuerySearchUiStep(uri, SearchLibInternalCommon.getSearchUi(),
                    entryPoint, clid, true, "bar",
                    "android-searchlib-bar",
                    "search-button", extras));
            strategy.launch(activity);
        } else {
            String clid = getClid();
            DefaultLaunchStrategy strategy = new DefaultLaunchStrategy();
            BasePreferencesManager manager = SearchLibInternalCommon.getPreferencesManager();

            final Bundle searchLibSettings;
            // Other searches copy extras into a new Bundle, or start an empty one, so adding
            // search_settings does not alter the caller's bundle.
            if (extras != null) {
                searchLibSettings = new Bundle(extras);
            } else {
                searchLibSettings = new Bundle();
            }
            // Searching for apps is only offered up to Android 10
            boolean searchForApps = Build.VERSION.SDK_INT <= 29 && manager.getBoolean("search-for-apps");
            // SearchSettings carries the save-search-history preference and the app-search flag;
            // on API 30 with search-for-apps set, the flag is still false.
            searchLibSettings.putParcelable("search_settings",
                    new SearchSettings(manager.getBoolean("save-search-history"), searchForApps));

            strategy.addStep(new LaunchStrategies.LaunchQuerySearchUiStep(uri, SearchLibInternalCommon.getSearchUi(),
                    entryPoint, clid, false, "bar",
                    "android-searchlib-bar",
                    "trend-suggest", searchLibSettings));
            strategy.launch(activity);
        }
    }

    /**
     * Builds the searchlib_bar_clicked event. trend is true when trend_query is non-empty,
     * open_serp follows isSearchButtonTrend, and voice is true only for a first segment of voice.
     * weather, traffic and rates show whether those informers are enabled in the filtered
     * settings.
     */
    public final void reportBarClick(Uri uri) {
        String queryValue = uri.getQueryParameter("trend_query");
        boolean openSerp = isSearchButtonTrend(uri);

        final List<String> pathSegments = uri.getPathSegments();
        final String path = pathSegments != null && !pathSegments.isEmpty() ? pathSegments.get(0) : null;
        boolean isVoiceSearch = "voice".equals(path);

        String style = uri.getQueryParameter("style");
        if (style == null) {
            style = SearchLibInternalCommon.getSynchronizableBarSettings().getBarStyle();
        }
        ParamsBuilder paramsBuilder = MetricaLogger.createParamsBuilder(7);
        Map params = paramsBuilder.params;
        params.put("trend", !TextUtils.isEmpty(queryValue));
        params.put("open_serp", openSerp);
        params.put("voice", isVoiceSearch);
        params.put("bar_style", style);
        params.put("weather", informersSettings.isInformerEnabled("weather"));
        params.put("traffic", informersSettings.isInformerEnabled("traffic"));
        // The rates flag comes from the currency informer setting, not from separate USD or EUR
        // ids.
        paramsBuilder.put(informersSettings.isInformerEnabled("currency"), "rates");
        metricaLogger.report("searchlib_bar_clicked", paramsBuilder);
    }

    /**
     * Thin subclass that only forwards its statistics object, source, element and screen to
     * LaunchStrategies.ApplicationLaunchListener; handle uses it with barLaunchStat and source
     * bar.
     */
    public static final class ApplicationLaunchListener extends LaunchStrategies.ApplicationLaunchListener {
        public ApplicationLaunchListener(ApplicationLaunchStat applicationLaunchStat, String source, String element, String screen) {
            super(applicationLaunchStat, source, element, screen);
        }
    }
}
