/*
 * Holds the steps that open a link, each returning the package that took the launch or null on
 * failure. Intent and url steps end in BaseIntentHandlerStep.resolveIntent, which checks that an
 * activity resolves before starting it. PreferMyPackageLaunchStep chains steps and stops at the
 * first success. The search UI steps pass the link's data to a SearchUi in a Bundle.
 * WidgetTypeLaunchStrategyWrapper passes every call to the strategy it wraps, and
 * ApplicationLaunchListener reports the package that a launch returns.
 */
package ru.yandex.searchlib.deeplinking;

import ru.yandex.searchlib.search.SearchUi;

import android.os.Bundle;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import ru.yandex.common.clid.AppEntryPoint;
import ru.yandex.searchlib.stat.ApplicationLaunchStat;

/** The launch steps the library's links are opened with, and the listener that reports a launch. */
public final class LaunchStrategies {
    /**
     * UriHandlerStep subclasses return these from packageName() to limit the view intent to one
     * application.
     */
    static final String BROWSER_PACKAGE = "com.yandex.browser";
    static final String SEARCHAPP_PACKAGE = "ru.yandex.searchplugin";

    private LaunchStrategies() {
    }

    /** Starts an intent's activity; the package that took it, or null when none resolves. */
    public static class BaseIntentHandlerStep {
        /**
         * Changes the caller's intent in place: the package and flag stay on it, so a step that
         * keeps its intent sends the same changed intent on every later launch.
         */
        public static String resolveIntent(Context context, Intent intent, String packageName) {
            if (packageName != null) {
                intent.setPackage(packageName);
            }
            // A context that is not an activity can only start an activity with
            // FLAG_ACTIVITY_NEW_TASK; the flag is added only when it is missing.
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) == 0) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // With a package set, only that package's activities can match, so a missing target
            // application gives null here and the intent is never started.
            ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
            if (info == null || info.activityInfo == null) {
                return null;
            }
            // Starting can still fail after resolving, so these two exceptions also end in null,
            // and the failed step lets a chain try its next step.
            try {
                context.startActivity(intent);
                return info.activityInfo.packageName;
            } catch (ActivityNotFoundException | SecurityException e) {
                return null;
            }
        }
    }

    public static class IntentHandlerStep extends BaseIntentHandlerStep implements LaunchStrategy.Step {
        public final Intent intent;

        public IntentHandlerStep(Intent intent) {
            this.intent = intent;
        }

        /**
         * Subclasses can override this to change how the stored intent is resolved, because launch
         * is final and always comes through here.
         */
        public String resolveActivity(Context context, Intent intent) {
            return resolveIntent(context, intent, null);
        }

        @Override
        public final String launch(Context context) {
            return resolveActivity(context, intent);
        }
    }

    /** Opens a url in whatever app views it (in one package when one is given). */
    public static class UriHandlerStep implements LaunchStrategy.Step {
        public final Uri uri;
        public final UrlDecorator decorator;

        public UriHandlerStep(Uri uri) {
            this(uri, UrlDecorator.IDENTITY);
        }

        public UriHandlerStep(Uri uri, UrlDecorator decorator) {
            this.uri = uri;
            this.decorator = decorator;
        }

        /**
         * Null lets any application that views the url take it; subclasses return a fixed package
         * instead.
         */
        String packageName() {
            return null;
        }

        @Override
        public String launch(Context context) {
            // The decorator runs on every launch and can rewrite the url; if it returns null,
            // nothing is started and the step counts as failed.
            Uri decorated = decorator.decorate(uri);
            return decorated == null ? null
                    : BaseIntentHandlerStep.resolveIntent(context, new Intent(Intent.ACTION_VIEW, decorated), packageName());
        }
    }

    /** Opens a url in the maker's browser. */
    public static class YBroLaunchStep extends UriHandlerStep {
        public YBroLaunchStep(Uri uri) {
            super(uri);
        }

        public YBroLaunchStep(Uri uri, UrlDecorator decorator) {
            super(uri, decorator);
        }

        @Override
        String packageName() {
            return BROWSER_PACKAGE;
        }
    }

    /** Opens a url in the maker's search app, for the entry point and distribution id given. */
    public static class OpenSearchappUriLaunchStep extends UriHandlerStep {
        public final AppEntryPoint entryPoint;
        public final String clid;

        public OpenSearchappUriLaunchStep(Uri uri, AppEntryPoint entryPoint, String clid) {
            super(uri);
            this.entryPoint = entryPoint;
            this.clid = clid;
        }

        @Override
        String packageName() {
            return SEARCHAPP_PACKAGE;
        }
    }

    /** Shows the traffic around a point in the maps app (its url with the point's "ll"). */
    public static class TrafficLaunchStep extends UriHandlerStep {
        public TrafficLaunchStep(Uri uri, String latitude, String longitude) {
            // Both coordinates are needed; if either is null, the url is kept as it is. "ll" takes
            // longitude first: latitude "10" and longitude "20" add ll=20,10 and l=trf.
            super(latitude == null || longitude == null ? uri : uri.buildUpon()
                    .appendQueryParameter("ll", longitude + "," + latitude)
                    .appendQueryParameter("l", "trf").build());
        }
    }

    /** Shows a point in the navigator app (its url with "lat" and "lon"). */
    public static class NaviTrafficLaunchStep extends UriHandlerStep {
        public NaviTrafficLaunchStep(Uri uri, String latitude, String longitude) {
            // Unlike the traffic step, the coordinates go in two separate parameters, latitude
            // first: lat=10&lon=20. If either is null, the url is kept unchanged.
            super(latitude == null || longitude == null ? uri : uri.buildUpon()
                    .appendQueryParameter("lat", latitude)
                    .appendQueryParameter("lon", longitude).build());
        }
    }

    /** Tries the given steps in their order as one step. */
    public static class PreferMyPackageLaunchStep implements LaunchStrategy.Step {
        public final LaunchStrategy.Step[] steps;

        public PreferMyPackageLaunchStep(LaunchStrategy.Step... steps) {
            this.steps = steps;
        }

        @Override
        public final String launch(Context context) {
            // The array order is the order of preference; the first step that returns a package
            // ends the loop, and the steps after it never run.
            for (LaunchStrategy.Step step : steps) {
                String packageName = step.launch(context);
                if (packageName != null) {
                    return packageName;
                }
            }
            // Reached when every step failed or no steps were given.
            return null;
        }
    }

    /** A strategy opened from a widget of the given type. */
    public static final class WidgetTypeLaunchStrategyWrapper implements LaunchStrategy {
        public final LaunchStrategy strategy;
        public final String widgetType;

        private WidgetTypeLaunchStrategyWrapper(LaunchStrategy strategy, String widgetType) {
            this.strategy = strategy;
            this.widgetType = widgetType;
        }

        public static LaunchStrategy wrap(LaunchStrategy strategy, String widgetType) {
            return new WidgetTypeLaunchStrategyWrapper(strategy, widgetType);
        }

        @Override
        public LaunchStrategy addStep(Step step) {
            // Returns the wrapper rather than the inner strategy's result, so chained addStep
            // calls keep the widget type on the strategy.
            strategy.addStep(step);
            return this;
        }

        @Override
        public boolean launch(Context context) {
            return strategy.launch(context);
        }
    }

    /** Reports the launched application with the place it was opened from. */
    public static class ApplicationLaunchListener implements LaunchStrategy.LaunchListener {
        public final ApplicationLaunchStat stat;
        public final String source;
        public final String element;
        public final String screen;

        public ApplicationLaunchListener(ApplicationLaunchStat stat, String source, String element, String screen) {
            this.stat = stat;
            this.source = source;
            this.element = element;
            this.screen = screen;
        }

        @Override
        public void onLaunch(String packageName) {
            // The package is passed to logLaunch second, between source and element, not in the
            // order of this class's fields.
            stat.logLaunch(source, packageName, element, screen);
        }
    }

    /** Opens the search UI from the bar; voice 1 starts it listening. */
    public static class LaunchSearchUiStep implements LaunchStrategy.Step {
        public final SearchUi searchUi;
        public final AppEntryPoint entryPoint;
        public final String clid;
        public final int voice;
        public final String initiator;
        public final Bundle extras;

        public LaunchSearchUiStep(SearchUi searchUi, AppEntryPoint entryPoint, String clid, int voice,
                                  String initiator, Bundle extras) {
            this.searchUi = searchUi;
            this.entryPoint = entryPoint;
            this.clid = clid;
            this.voice = voice;
            this.initiator = initiator;
            this.extras = extras;
        }

        @Override
        public String launch(Context context) {
            // The extras are copied so the caller's Bundle is left unchanged. Keys named
            // "initiator" or "voice" in the extras are overwritten by this step's own values.
            Bundle options = extras != null ? new Bundle(extras) : new Bundle();
            options.putString("initiator", initiator);
            options.putInt("voice", voice);
            searchUi.launchSearch(context, entryPoint, clid, options);
            // Always reports this application's package, whatever launchSearch does, so inside a
            // PreferMyPackageLaunchStep this step always ends the chain.
            return context.getPackageName();
        }
    }

    /**
     * Searches for the link's trend_query: straight to the results when proceedToSearch, else in
     * the search UI with the query filled in; utm_source and utm_medium say where it came from.
     */
    public static class LaunchQuerySearchUiStep implements LaunchStrategy.Step {
        public final Uri uri;
        public final SearchUi searchUi;
        public final AppEntryPoint entryPoint;
        public final String clid;
        public final boolean proceedToSearch;
        public final String initiator;
        public final String utmSource;
        public final String utmMedium;
        public final Bundle extras;

        public LaunchQuerySearchUiStep(Uri uri, SearchUi searchUi, AppEntryPoint entryPoint, String clid,
                                       boolean proceedToSearch, String initiator, String utmSource,
                                       String utmMedium, Bundle extras) {
            this.uri = uri;
            this.searchUi = searchUi;
            this.entryPoint = entryPoint;
            this.clid = clid;
            this.proceedToSearch = proceedToSearch;
            this.initiator = initiator;
            this.utmSource = utmSource;
            this.utmMedium = utmMedium;
            this.extras = extras;
        }

        @Override
        public String launch(Context context) {
            Bundle options = extras != null ? new Bundle(extras) : new Bundle();
            // A link without trend_query puts null under "query". For ...?trend_query=weather, the
            // query becomes "weather".
            options.putString("query", uri.getQueryParameter("trend_query"));
            options.putBoolean("proceed_to_search", proceedToSearch);
            options.putString("initiator", initiator);
            options.putString("utm_source", utmSource);
            options.putString("utm_medium", utmMedium);
            // As with LaunchSearchUiStep, the options are a copy of the extras, and the keys set
            // above override any extras with the same names.
            searchUi.launchSearch(context, entryPoint, clid, options);
            return context.getPackageName();
        }
    }
}
