/*
 * Builds the search and homepage URIs. buildSearchUri forms a search URL from a resource string
 * with text, app, bar_exp, voice, clid and app_id parameters. If a location is known, getSearchUri
 * then adds location and reqmethod parameters to it. Without a location, it packs cell, Wi-Fi and
 * IP hints into a base64 geolocation value and passes the search URL as the url parameter of a geo
 * URL taken from resources. Decorators are chained with CombinedUrlDecorator, and each step falls
 * back to the undecorated URI when a decorator returns null.
 */
package ru.yandex.searchlib.search.engine;

import android.location.Location;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

import androidx.collection.ArrayMap;

import ru.yandex.common.clid.ClidManager;
import ru.yandex.searchlib.IdsProvider;
import ru.yandex.searchlib.LaunchActivity;
import ru.yandex.searchlib.auth.IdsProviderWithUserInfo;
import ru.yandex.searchlib.deeplinking.CombinedUrlDecorator;
import ru.yandex.searchlib.deeplinking.FullLocationUrlDecorator;
import ru.yandex.searchlib.deeplinking.IdsUrlDecorator;
import ru.yandex.searchlib.deeplinking.RecencyCalculator;
import ru.yandex.searchlib.deeplinking.UrlDecorator;
import ru.yandex.searchlib.deeplinking.UrlDecoratorFactory;
import ru.yandex.searchlib.notification.NotificationPreferences;
import ru.yandex.searchlib.search.SearchUriHelper;
import ru.yandex.searchlib.util.LocationProviderImpl;
import ru.yandex.searchlib.util.Log;
import ru.yandex.searchlib.R;

final class YandexSearchEngine implements SearchEngine {

    /**
     * Holds a SearchUriHelper made from the launch activity, plus the IP found by getSearchUri,
     * which may be null.
     */
    public static class NetworkInfoDecorator implements UrlDecorator {

        public final SearchUriHelper uriHelper;
        public final String ip;

        public NetworkInfoDecorator(final LaunchActivity launchActivity, final String ip) {
            uriHelper = new SearchUriHelper(launchActivity);
            this.ip = ip;
        }

        @Override
        public final Uri decorate(final Uri uri) {
            if (uri == null) {
                return null;
            }
            final Uri.Builder result = uri.buildUpon();
            final boolean hasCellId = uriHelper.appendCellId(result);
            final boolean hasWifiIds = uriHelper.appendWifiIds(result);
            final boolean hasIP = !TextUtils.isEmpty(ip);
            if (hasIP) {
                result.appendQueryParameter("ip", ip);
            }
            // Returns null instead of the builder's URI when no hint was added.
            if (!hasCellId && !hasWifiIds && !hasIP) {
                return null;
            }

            final StringBuilder usedb = new StringBuilder();
            if (hasCellId) {
                usedb.append("cellid").append(",");
            }
            if (hasWifiIds) {
                usedb.append("wifi").append(",");
            }
            if (hasIP) {
                usedb.append("ip").append(",");
            }
            // Trims the trailing comma; this is safe because at least one name was appended, e.g.
            // cell and IP give "cellid,ip".
            usedb.setLength(usedb.length() - 1);
            result.appendQueryParameter("usedb", usedb.toString());
            return result.build();
        }
    }

    public final LocationProviderImpl locationProvider;
    public final ClidManager clidManager;
    public final NotificationPreferences notificationPreferences;
    public final IdsUrlDecorator idsUrlDecorator;

    public YandexSearchEngine(final IdsProvider idsProvider,
                       final LocationProviderImpl locationProvider,
                       final ClidManager clidManager,
                       final NotificationPreferences notificationPreferences) {
        this.locationProvider = locationProvider;
        this.clidManager = clidManager;
        this.notificationPreferences = notificationPreferences;
        // The ids provider must be an IdsProviderWithUserInfo; any other type throws
        // ClassCastException here.
        idsUrlDecorator = new IdsUrlDecorator((IdsProviderWithUserInfo) idsProvider, false);
    }

    @Override
    public final Uri getSearchUri(final LaunchActivity launchActivity,
                            final String query, final boolean isVoice, final int textChangesSource,
                            final CombinedUrlDecorator urlDecorator) {
        final String clid = getClid();
        Uri result;
        RecencyCalculator.getMaxRecency();
        // Whether a location comes back decides which of the two branches builds the URI.
        final Location lastLocation = locationProvider.getMostRecentLocation(Long.MAX_VALUE);
        if (lastLocation != null) { // Location ready
            final Uri parsedUri = buildSearchUri(launchActivity, query, isVoice, clid, urlDecorator);

            RecencyCalculator.getMaxRecency();
            final FullLocationUrlDecorator locationDecorator = new FullLocationUrlDecorator(locationProvider);
            // Location params and reqmethod are put into one map and applied by a single
            // decorator.
            final ArrayMap params = new ArrayMap(5);
            locationDecorator.addLocationParams(lastLocation, params);

            String reqMethod = "history";
            // Source 0 maps to history, 1 to input, and any other value to suggest.
            switch (textChangesSource) {
                case 0:
                    reqMethod = "history";
                    break;
                case 1:
                    reqMethod = "input";
                    break;
                default:
                    reqMethod = "suggest";
            }
            params.put("reqmethod", reqMethod);

            final UrlDecorator decorator = UrlDecoratorFactory.create(params);
            result = decorator.decorate(parsedUri);
            // If the decorator returns null, the plain search URI is used.
            if (result == null) {
                result = parsedUri;
            }
        } else { // No location
            final Uri parsedUri = buildSearchUri(launchActivity, query, isVoice, clid, urlDecorator);

            // first non-loopback address of any interface
            String ip = null;
            // Takes the first non-loopback address of any interface; the labelled break leaves
            // both loops. If a SocketException occurs or nothing matches, ip stays null, and
            // NetworkInfoDecorator then adds no ip parameter.
            try {
                final Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
                interfaceLoop:
                while (interfaces.hasMoreElements()) {
                    final Enumeration<InetAddress> addresses = interfaces.nextElement().getInetAddresses();
                    while (addresses.hasMoreElements()) {
                        final InetAddress address = addresses.nextElement();
                        if (!address.isLoopbackAddress()) {
                            ip = address.getHostAddress();
                            break interfaceLoop;
                        }
                    }
                }
            } catch (SocketException e) {
                int logLevel = Log.level;
            }

            Uri.Builder nobUri = null;
            // Hint params: version=1, qvoice only for voice, and the same reqmethod mapping as the
            // location branch.
            final ArrayMap params = new ArrayMap(3);
            params.put("version", "1");

            if (isVoice) {
                params.put("qvoice", "1");
            }

            String reqMethod = "history";
            switch (textChangesSource) {
                case 0:
                    reqMethod = "history";
                    break;
                case 1:
                    reqMethod = "input";
                    break;
                default:
                    reqMethod = "suggest";
            }
            params.put("reqmethod", reqMethod);

            final CombinedUrlDecorator.Builder builder = new CombinedUrlDecorator.Builder();
            builder.add(new NetworkInfoDecorator(launchActivity, ip));
            builder.add(UrlDecoratorFactory.create(params));
            final CombinedUrlDecorator decorator = builder.build();
            // Decorates an empty Uri, so its encoded query holds only the parameters the two
            // decorators added.
            Uri tmpNobUri =  decorator.decorate(new Uri.Builder().build());
            if (tmpNobUri != null) {
                nobUri = tmpNobUri.buildUpon();
            }
            String encodedNob = null;
            if (nobUri != null) {
                encodedNob = nobUri.build().getEncodedQuery();
            }
            // When no hint query exists, the plain search URI is returned.
            if (encodedNob != null) {
                String geolocation;
                try {
                    // NO_WRAP keeps the base64 text on one line, without newline characters inside
                    // the parameter value.
                    geolocation = Base64.encodeToString(encodedNob.getBytes("UTF-8"), Base64.NO_WRAP);
                } catch (UnsupportedEncodingException e) {
                    int errorLevel = Log.level;
                    int debugLevel = Log.level;
                    return parsedUri;
                }
                // The full search URL becomes the url parameter of the geo URL, along with
                // geolocation, saneurl=1, clid when known, bar_exp and then the ids decorator.
                String target = parsedUri.toString();
                Uri geoUri = Uri.parse(launchActivity.getString(R.string.searchlib_search_geo_url));
                ArrayMap geoParams = new ArrayMap(5);
                geoParams.put("geolocation", geolocation);
                geoParams.put("url", target);
                geoParams.put("saneurl", "1");
                String geoClid = getClid();
                if (!TextUtils.isEmpty(geoClid)) {
                    geoParams.put("clid", geoClid);
                }
                putBarExperiment(geoParams, notificationPreferences);

                CombinedUrlDecorator.Builder decoratorBuilder = new CombinedUrlDecorator.Builder();
                decoratorBuilder.add(UrlDecoratorFactory.create(geoParams));
                decoratorBuilder.add(idsUrlDecorator);
                CombinedUrlDecorator combinedDecorator = decoratorBuilder.build();
                result = combinedDecorator.decorate(geoUri);
                if (result == null) {
                    // If the geo decoration fails, a freshly built search URI is used instead.
                    result = buildSearchUri(launchActivity, query, isVoice, clid, urlDecorator);
                }
            } else {
                result = parsedUri;
            }
        }
        int logLevel = Log.level;
        return result;
    }

    /**
     * Returns null when the lookup is interrupted; callers then leave out the clid parameter.
     */
    public final String getClid() {
        String clid = null;
        try {
            final ClidManager cm = clidManager;
            clid = cm.getEntryPointClid(cm.entryPoint, 2);
        } catch (InterruptedException ignored) {
        }
        return clid;
    }

    /**
     * Decorates the search URL from resources: its own params go first, then the caller's
     * urlDecorator. If the combined result is null, the raw resource URL is returned.
     */
    public final Uri buildSearchUri(final LaunchActivity launchActivity, final String query, boolean isVoice, final String clid, final CombinedUrlDecorator urlDecorator) {
        Uri parsedUri = Uri.parse(launchActivity.getString(R.string.searchlib_search_url));
        ArrayMap params = new ArrayMap(7);
        params.put("text", query);
        params.put("app", "lib");
        params.put("app_version", "6024000");
        putBarExperiment(params, notificationPreferences);
        if (isVoice) {
            params.put("qvoice", "1");
        }
        if (!TextUtils.isEmpty(clid)) {
            params.put("clid", clid);
        }
        final ClidManager clm = clidManager;
        final String entryPointName = clm.entryPoint.source;
        // Sentinel 65535 means no match. The switch compares String.hashCode values and then
        // confirms with equals, so c becomes 0 for "widget" and 1 for "bar". Any other entry point
        // gets no app_id.
        char c = 65535;
        switch (entryPointName.hashCode()) {
            case -788047292:
                if (entryPointName.equals("widget")) {
                    c = 0;
                    break;
                }
                break;
            case 97299:
                if (entryPointName.equals("bar")) {
                    c = 1;
                    break;
                }
                break;
        }
        String package_ = null;
        if (c == 0) {
            package_ = "ru.yandex.widget";
        } else if (c == 1) {
            package_ = "ru.yandex.searchlib";
        }
        if (!TextUtils.isEmpty(package_)) {
            params.put("app_id", package_);
        }
        final CombinedUrlDecorator.Builder builder = new CombinedUrlDecorator.Builder();
        builder.add(UrlDecoratorFactory.create(params));
        builder.add(urlDecorator);
        final CombinedUrlDecorator decorator = builder.build();
        Uri uri = decorator.decorate(parsedUri);
        if (uri != null) {
            parsedUri = uri;
        }
        return parsedUri;
    }

    /**
     * Puts bar_exp into params. The base is 1 when notifications are enabled and 11 when not. The
     * weather and traffic informers then add 2 (both), 0 (weather only) or 1 (traffic only), or
     * subtract 1 (neither). For example, notifications off with only traffic gives 12;
     * notifications on with neither gives 0.
     */
    public static void putBarExperiment(final ArrayMap params, final NotificationPreferences pixelPreferences) {
        final boolean isNotificationEnabled = pixelPreferences.isNotificationEnabled();
        final boolean isWeatherEnabled = pixelPreferences.isInformerEnabled("weather");
        final boolean isTrafficEnabled = pixelPreferences.isInformerEnabled("traffic");
        int barExp;
        barExp = isNotificationEnabled ? 1 : 11;

        int expCode;
        if (isWeatherEnabled && isTrafficEnabled) {
            expCode = barExp + 2;
        } else if (isWeatherEnabled) {
            expCode = barExp + 0;
        } else if (isTrafficEnabled) {
            expCode = barExp + 1;
        } else {
            expCode = barExp - 1;
        }
        params.put("bar_exp", Integer.toString(expCode));
    }

    @Override
    public final Uri getHomepageUri(final LaunchActivity launchActivity) {
        // The homepage URL gets app=lib, clid and app_id, but no text or bar_exp.
        final Uri parsedUri = Uri.parse(launchActivity.getString(R.string.searchlib_homepage_url));
        final ArrayMap params = new ArrayMap(3);
        params.put("app", "lib");
        final String clid = getClid();
        if (!TextUtils.isEmpty(clid)) {
            params.put("clid", clid);
        }
        final ClidManager clm = clidManager;
        final String entryPointName = clm.entryPoint.source;
        char c = 65535;
        // Same entry-point mapping as buildSearchUri: widget and bar each get an app_id, and
        // others get none.
        switch (entryPointName.hashCode()) {
            case -788047292:
                if (entryPointName.equals("widget")) {
                    c = 0;
                    break;
                }
                break;
            case 97299:
                if (entryPointName.equals("bar")) {
                    c = 1;
                    break;
                }
                break;
        }
        String package_ = null;
        if (c == 0) {
            package_ = "ru.yandex.widget";
        } else if (c == 1) {
            package_ = "ru.yandex.searchlib";
        }
        if (!TextUtils.isEmpty(package_)) {
            params.put("app_id", package_);
        }

        final UrlDecorator decorator = UrlDecoratorFactory.create(params);
        Uri result = decorator.decorate(parsedUri);
        // A null decoration falls back to the undecorated homepage URL.
        if (result == null) {
            result = parsedUri;
        }
        "getHomepageUri: ".concat(String.valueOf(result));
        int logLevel = Log.level;
        return result;
    }
}
