/*
 * Routes deep links opened through LaunchActivity by the first path segment of the URI:
 * "chooser-report" only logs which app the user picked, "search" and "nav" start a search or open
 * a suggested URL, "homepage" opens a home page, and "app" starts another installed app. Each
 * launch builds a DefaultLaunchStrategy and adds steps in a fixed order: a searchapp URI step
 * first, then a browser step and a generic URI handler step for a URI from the search engine or
 * the link. The strategy may be wrapped for a widget type taken from the extras, and a listener
 * logs which application took the launch. The entry point and extra search params come from the
 * extras bundle, with LAUNCHER as the fallback. A clid the link does not carry is asked of the
 * ClidManager. handle returns true only for "search", "nav", and an "app" link whose package has a
 * launch intent.
 */
package ru.yandex.searchlib.deeplinking;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import androidx.collection.ArrayMap;

import ru.yandex.common.clid.AppEntryPoint;
import ru.yandex.common.clid.ClidManager;
import ru.yandex.searchlib.LaunchActivity;
import ru.yandex.searchlib.auth.IdsProviderWithUserInfo;
import ru.yandex.searchlib.informers.InformerUrlUtil;
import ru.yandex.searchlib.search.engine.SearchEngine;
import ru.yandex.searchlib.stat.MetricaLogger;
import ru.yandex.searchlib.stat.ParamsBuilder;
import ru.yandex.searchlib.stat.SearchUiStat;

public class SearchUiDeepLinkHandler implements DeepLinkHandler {

    @NonNull
    public final ClidManager clidManager;

    @NonNull
    public final SearchEngine searchEngine;

    @NonNull
    public final SearchUiStat stat;

    @NonNull
    public final IdsProviderWithUserInfo idsProvider;

    @NonNull
    public final DefaultSearchUiLaunchStrategyBuilder launchStrategyBuilder;

    public SearchUiDeepLinkHandler(@NonNull final ClidManager clidManager,
                                   @NonNull final SearchEngine searchEngine,
                                   @NonNull final SearchUiStat stat,
                                   @NonNull final IdsProviderWithUserInfo idsProvider,
                                   @NonNull final DefaultSearchUiLaunchStrategyBuilder strategyBuilder) {
        this.clidManager = clidManager;
        this.searchEngine = searchEngine;
        this.stat = stat;
        this.idsProvider = idsProvider;
        launchStrategyBuilder = strategyBuilder;
    }

    /**
     * Returns the "initiator" query parameter, or "unknown" when it is missing or empty, so stat
     * calls always get a non-empty value; for example "...?initiator=" yields "unknown".
     */
    @NonNull
    public static String getInitiator(@NonNull final Uri uri) {
        final String initiator = uri.getQueryParameter("initiator");
        return !TextUtils.isEmpty(initiator) ? initiator : "unknown";
    }

    @Override
    public final boolean handle(@NonNull final LaunchActivity activity,
                                @NonNull final Uri uri,
                                @Nullable final Bundle extras) {
        // Only the first path segment selects the action, so "search/extra" acts like "search". A
        // URI with no path segments returns false without launching anything.
        final List<String> pathSegments = uri.getPathSegments();
        if (pathSegments == null || pathSegments.isEmpty()) {
            return false;
        }

        final AppEntryPoint defaultEntryPoint = AppEntryPoint.LAUNCHER;

        switch (pathSegments.get(0)) {
            case "chooser-report": {
                // The chosen component and the package list live only in the bundle, so without
                // extras nothing can be reported.
                if (extras == null) {
                    return false;
                }

                final ComponentName componentName = extras.getParcelable(Intent.EXTRA_CHOSEN_COMPONENT);
                final String initiator = getInitiator(uri);
                final String query = uri.getQueryParameter("query");
                final String[] packages = extras.getStringArray("packages");
                final boolean general = extras.getBoolean("general");

                // The event is logged only when component, packages and query are all present;
                // otherwise the link is dropped without any message.
                if (componentName != null && packages != null && query != null) {
                    final ParamsBuilder builder = stat.createParams(4, initiator);

                    final Map<String, Object> params = builder.params;
                    params.put("query", query);
                    params.put("component", componentName.toString());
                    params.put("packages", TextUtils.join(",", packages));
                    params.put("general", general);

                    // The event carries the query, the component, the comma-joined package list
                    // (["a","b"] becomes "a,b") and the general flag. logLaunch then records the
                    // chosen package as a navigation launch.
                    stat.logger.reportEvent("searchlib_navigate_to_application", builder);
                    stat.logLaunch(initiator, componentName.getPackageName(),
                            "navigation", "main");
                }
                // Returns false even after logging, because this case only reports and launches
                // nothing.
                return false;
            }
            case "search": {
                final String text = uri.getQueryParameter("query");
                // A missing or empty query skips the launch, yet the case still returns true
                // below.
                if (!TextUtils.isEmpty(text)) {
                    final String initiator2 = getInitiator(uri);
                    final String source = uri.getQueryParameter("from");
                    final String clid = uri.getQueryParameter("clid");

                    AppEntryPoint entryPoint2 = null;

                    // An entry point is built only when both "entry_point_type" and
                    // "entry_point_id" are present. If only one is given, the default LAUNCHER
                    // entry point is used.
                    if (extras != null) {
                        final String entryPointType = extras.getString("entry_point_type", null);
                        final String entryPointId = extras.getString("entry_point_id");
                        if (entryPointType != null && entryPointId != null) {
                            entryPoint2 = new AppEntryPoint(entryPointType, entryPointId);
                        }
                    }
                    if (entryPoint2 == null) {
                        entryPoint2 = defaultEntryPoint;
                    }

                    // Extra search params come from a ParcelableParams stored under
                    // "additional_search_params". They stay null when it is absent, and
                    // launchSearch then adds none except for the "suggest_trend" source.
                    Map<String, String> params2 = null;
                    if (extras != null) {
                        final ParcelableParams parcelableParams =
                                extras.getParcelable("additional_search_params");
                        if (parcelableParams != null) {
                            params2 = parcelableParams.params;
                        }
                    }

                    // The "from" source and the clid may be null here. launchSearch then treats
                    // the source as "input" and asks ClidManager for a clid for the entry point.
                    launchSearch(activity, initiator2, text, source, clid, entryPoint2, params2, extras);
                }
                return true;
            }
            case "homepage": {
                AppEntryPoint entryPoint = null;
                if (extras != null) {
                    final String entryPointType = extras.getString("entry_point_type", null);
                    final String entryPointId = extras.getString("entry_point_id");
                    if (entryPointType != null && entryPointId != null) {
                        entryPoint = new AppEntryPoint(entryPointType, entryPointId);
                    }
                }
                if (entryPoint == null) {
                    entryPoint = defaultEntryPoint;
                }

                // The homepage case never reads a clid from the URI; it always asks ClidManager.
                // If that wait is interrupted, clid stays null and the searchapp step gets null.
                String clid = null;
                try {
                    clid = clidManager.getEntryPointClid(entryPoint, 2);
                } catch (final InterruptedException ignored) {
                }

                final String initiator = getInitiator(uri);
                // The listener records the launch with "logo" and "main" once a step reports the
                // application that opened.
                final DefaultLaunchStrategy launchStrategy = new DefaultLaunchStrategy(
                        new LaunchStrategies.ApplicationLaunchListener(stat, initiator, "logo", "main"));

                final Uri searchappUri = InformerUrlUtil.toSearchappUri(Uri.parse("morda://"));
                launchStrategy.addStep(
                        new LaunchStrategies.OpenSearchappUriLaunchStep(searchappUri, entryPoint, clid));

                if (searchEngine != null) {
                    final Uri homepageUri = searchEngine.getHomepageUri(activity);
                    launchStrategy.addStep(new LaunchStrategies.YBroLaunchStep(homepageUri));
                    launchStrategy.addStep(new LaunchStrategies.UriHandlerStep(homepageUri));
                }

                // With a "searchlib_widget_type" extra, the strategy is wrapped so the widget type
                // goes along with the launch; without it, the plain strategy runs.
                final String widgetType = extras != null ? extras.getString("searchlib_widget_type") : null;
                final LaunchStrategy launch = widgetType != null
                        ? LaunchStrategies.WidgetTypeLaunchStrategyWrapper.wrap(launchStrategy, widgetType)
                        : launchStrategy;
                launch.launch(activity);
                // Returns false after starting the launch.
                return false;
            }
            case "app":
                // A missing "package" parameter, or a package with no launcher activity, returns
                // false and logs nothing.
                final String packageName = uri.getQueryParameter("package");
                final Intent launchIntent = packageName != null
                        ? activity.getPackageManager().getLaunchIntentForPackage(packageName) : null;
                if (launchIntent == null) {
                    return false;
                }
                // NEW_TASK together with CLEAR_TASK starts the app in a fresh task, replacing any
                // task it already had.
                activity.startActivity(
                        launchIntent
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                                  Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED |
                                                  Intent.FLAG_ACTIVITY_CLEAR_TASK
                                )
                );
                // The launch is logged only after startActivity returned without throwing.
                stat.logLaunch(getInitiator(uri), packageName, "suggest", "main");
                return true;
            case "nav": {
                // "url" holds a suggested address and "query" a text that is searched when the
                // address can't be opened.
                final String query = uri.getQueryParameter("query");
                final String text = uri.getQueryParameter("url");
                final String initiator = getInitiator(uri);

                AppEntryPoint entryPoint = null;
                if (extras != null) {
                    final String entryPointType = extras.getString("entry_point_type", null);
                    final String entryPointId = extras.getString("entry_point_id");
                    if (entryPointType != null && entryPointId != null) {
                        entryPoint = new AppEntryPoint(entryPointType, entryPointId);
                    }
                }
                if (entryPoint == null) {
                    entryPoint = defaultEntryPoint;
                }

                Map<String, String> params = null;
                if (extras != null) {
                    final ParcelableParams parcelableParams =
                            extras.getParcelable("additional_search_params");
                    if (parcelableParams != null) {
                        params = parcelableParams.params;
                    }
                }

                // A non-empty "url" takes priority over "query". Its steps are added as browser,
                // then searchapp, then generic URI handler.
                if (!TextUtils.isEmpty(text)) {
                    final Uri suggestUri = Uri.parse(text);

                    final DefaultLaunchStrategy launchStrategy = new DefaultLaunchStrategy(
                            new LaunchStrategies.ApplicationLaunchListener(stat, initiator, "suggest", "url"));

                    // The clid is read from the suggested URL's own "clid" parameter, not from the
                    // outer deep link, and it is reused for the fallback search.
                    final String newsClid = suggestUri.getQueryParameter("clid");

                    launchStrategy.addStep(new LaunchStrategies.YBroLaunchStep(suggestUri));
                    launchStrategy.addStep(new LaunchStrategies.OpenSearchappUriLaunchStep(
                            InformerUrlUtil.toSearchappUri(suggestUri), entryPoint, newsClid));
                    launchStrategy.addStep(new LaunchStrategies.UriHandlerStep(suggestUri));

                    final String widgetType = extras != null ? extras.getString("searchlib_widget_type") : null;
                    final LaunchStrategy launch = widgetType != null
                            ? LaunchStrategies.WidgetTypeLaunchStrategyWrapper.wrap(launchStrategy, widgetType)
                            : launchStrategy;

                    boolean launched = launch.launch(activity);
                    // When no step launched the URL and a query exists, a "full_text" search runs
                    // with the same entry point, params and clid.
                    if (!launched && !TextUtils.isEmpty(query)) {
                        launchSearch(activity, initiator, query, "full_text", newsClid,
                                entryPoint, params, extras);
                    }
                } else if (!TextUtils.isEmpty(query)) {
                    final String clid = uri.getQueryParameter("clid");
                    launchSearch(activity, initiator, query, "fact", clid, entryPoint, params, extras);
                }
                // Returns true even when the link has neither "url" nor "query" and nothing is
                // launched.
                return true;
            }
        }

        // Any first segment other than the five handled above returns false.
        return false;
    }

    /**
     * Builds and starts a search for query through the searchapp, the browser and a URI handler.
     * The source picks the search type passed to the search engine: for example "fact" gives 2,
     * "history" gives 0, and a null source becomes "input", which gives 1.
     */
    public final void launchSearch(final LaunchActivity activity,
                                   final String initiator,
                                   final String query,
                                   final String source,
                                   String clid,
                                   @NonNull AppEntryPoint entryPoint,
                                   @Nullable final Map<String, String> params,
                                   @Nullable final Bundle extras) {
        final String srcValue = TextUtils.isEmpty(source) ? "input" : source;

        int searchType = 1;
        switch (srcValue) {
            case "top":
            case "line":
            case "fact":
            case "full_text":
            case "suggest_trend":
                searchType = 2;
                break;
            case "history":
                searchType = 0;
                break;
        }

        Map<String, String> searchParams = params;
        // "suggest_trend" adds a utm_source to a copy, so the caller's map stays untouched. For
        // example {a=1} becomes {a=1, utm_source=android-searchlib-suggest}, and null params
        // become a singleton map.
        if ("suggest_trend".equals(srcValue)) {
            if (params != null) {
                final ArrayMap<String, String> params2 = new ArrayMap<>(params.size() + 1);
                params2.putAll(params);
                params2.put("utm_source", "android-searchlib-suggest");
                searchParams = params2;
            } else {
                searchParams = Collections.singletonMap("utm_source", "android-searchlib-suggest");
            }
        }

        // The same uuid goes to the listener's "searchlib_uuid", so the click event can be matched
        // to this search.
        final String uuid = idsProvider.getUuid();

        final DefaultLaunchStrategy launchStrategy =
                new DefaultLaunchStrategy(new SearchLaunchListener(stat, initiator, uuid, srcValue));

        // An explicit clid wins. Otherwise ClidManager supplies one for the entry point, and an
        // interrupted wait leaves null.
        if (clid == null) {
            try {
                clid = clidManager.getEntryPointClid(entryPoint, 2);
            } catch (final InterruptedException e) {
                clid = null;
            }
        }

        // The extra params decorator appends the search params first and then the ids. It is
        // shared by the searchapp URI and the search engine URI, so both carry the same extras.
        final CombinedUrlDecorator.Builder paramsDecoratorBuilder = new CombinedUrlDecorator.Builder();
        if (searchParams != null) {
            paramsDecoratorBuilder.add(new UrlDecoratorFactory.UrlParamsDecoratorImpl(searchParams));
        }
        paramsDecoratorBuilder.add(new IdsUrlDecorator(idsProvider, true));
        final CombinedUrlDecorator extraParamsDecorator = paramsDecoratorBuilder.build();

        final CombinedUrlDecorator.Builder searchappDecoratorBuilder = new CombinedUrlDecorator.Builder();
        searchappDecoratorBuilder.add(extraParamsDecorator);
        // The query decorator is added only on the searchapp side and only for a non-empty query.
        if (!TextUtils.isEmpty(query)) {
            searchappDecoratorBuilder.add(DefaultSearchUiLaunchStrategyBuilder.QUERY_URL_DECORATOR);
        }
        final CombinedUrlDecorator searchappDecorator = searchappDecoratorBuilder.build();

        final Uri viewportUri = Uri.parse("viewport://").buildUpon()
                .appendQueryParameter("text", query != null ? query : "").build();
        final Uri decoratedUri = searchappDecorator.decorate(viewportUri);
        Uri uri = InformerUrlUtil.toSearchappUri(decoratedUri != null ? decoratedUri : viewportUri);

        // The searchapp step is added before the browser and URI handler steps, which get the
        // engine's search URI. The search is marked as voice only when the source is "voice".
        launchStrategy.addStep(
                new LaunchStrategies.OpenSearchappUriLaunchStep(uri, entryPoint, clid));

        if (searchEngine != null) {
            final Uri searchUri = searchEngine.getSearchUri(activity, query,
                    "voice".equals(srcValue), searchType,
                    extraParamsDecorator);
            launchStrategy.addStep(new LaunchStrategies.YBroLaunchStep(searchUri));
            launchStrategy.addStep(new LaunchStrategies.UriHandlerStep(searchUri));
        }

        // A "searchlib_widget_type" extra wraps the strategy for that widget type, as in the other
        // cases.
        String widgetType = extras != null ? extras.getString("searchlib_widget_type") : null;
        LaunchStrategy launch = widgetType != null ? LaunchStrategies.WidgetTypeLaunchStrategyWrapper.wrap(launchStrategy, widgetType) : launchStrategy;
        launch.launch(activity);
    }

    /**
     * Reports "searchlib_search_clicked" with initiator kind, source, uuid and the application
     * name each time the strategy calls onLaunch.
     */
    public static class SearchLaunchListener implements LaunchStrategy.LaunchListener {

        @NonNull
        public final SearchUiStat stat;

        @NonNull
        public final String kind;
        @NonNull
        public final String source;
        @NonNull
        public final String searchUuid;

        public SearchLaunchListener(@NonNull final SearchUiStat stat,
                                    @NonNull final String initiator,
                                    @NonNull final String uuid,
                                    @NonNull final String srcValue) {
            this.stat = stat;
            this.kind = initiator;
            this.source = srcValue;
            this.searchUuid = uuid;
        }

        @Override
        public final void onLaunch(@NonNull final String application) {
            final MetricaLogger logger = stat.logger;
            final ParamsBuilder builder = MetricaLogger.createParamsBuilder(4);
            final String kindValue = MetricaLogger.toKind(kind);
            final Map<String, Object> params = builder.params;
            params.put("kind", kindValue);
            params.put("source", source);
            params.put("searchlib_uuid", searchUuid);
            params.put("application", application);
            logger.reportEvent("searchlib_search_clicked", builder);
        }
    }
}
