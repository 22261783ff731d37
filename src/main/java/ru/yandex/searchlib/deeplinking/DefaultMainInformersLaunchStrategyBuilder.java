/*
 * Appends launch steps for the stocks, traffic and weather informers to a DefaultLaunchStrategy
 * that the caller supplies. Each method gets a target Uri from InformerUrlUtil.getUrlOrDefault,
 * passing a string resource from the LaunchActivity as the second argument. Steps are added in a
 * fixed order: app-specific steps first, then a YBroLaunchStep and a UriHandlerStep on that Uri
 * when it is non-null. The methods keep no state of their own, and all results go into the
 * strategy passed in.
 */
package ru.yandex.searchlib.deeplinking;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import ru.yandex.common.clid.AppEntryPoint;
import ru.yandex.searchlib.LaunchActivity;
import ru.yandex.searchlib.informers.InformerUrlUtil;
import ru.yandex.searchlib.R;

public class DefaultMainInformersLaunchStrategyBuilder {
    public final void addStocksLaunchSteps(LaunchActivity launchActivity, DefaultLaunchStrategy defaultLaunchStrategy, String informerId, String ratesUrl, AppEntryPoint appEntryPoint, String launchSource) {
        // "rates_usd" takes the USD rates URL resource; any other informer id takes the EUR one.
        Uri uri = InformerUrlUtil.getUrlOrDefault(ratesUrl, launchActivity.getString("rates_usd".equals(informerId) ? R.string.searchlib_informer_rates_usd_url : R.string.searchlib_informer_rates_eur_url));
        // The search app step is added even when uri is null, and the fragment is then built from
        // a null string.
        SearchappLaunchStrategyHelper.addStep(defaultLaunchStrategy, InformerUrlUtil.buildFragmentUri("stocks", uri != null ? uri.toString() : null), appEntryPoint, launchSource);
        if (uri != null) {
            defaultLaunchStrategy.steps.add(new LaunchStrategies.YBroLaunchStep(uri));
            defaultLaunchStrategy.addStep(new LaunchStrategies.UriHandlerStep(uri));
        }
    }

    public final void addTrafficLaunchSteps(LaunchActivity launchActivity, DefaultLaunchStrategy defaultLaunchStrategy, String trafficUrl) {
        String queryParameter;
        String latitude = null;
        String longitude = null;
        // "ll" holds "longitude,latitude"
        if (!TextUtils.isEmpty(trafficUrl) && !TextUtils.isEmpty(queryParameter = Uri.parse(trafficUrl).getQueryParameter("ll"))) {
            String[] parts = queryParameter.split(",");
            if (parts.length > 1) {
                latitude = parts[1];
                longitude = parts[0];
            }
        }
        // The maps and navigator steps are built even without coordinates, receiving null latitude
        // and longitude.
        LaunchStrategies.TrafficLaunchStep trafficLaunchStep = new LaunchStrategies.TrafficLaunchStep(Uri.parse("yandexmaps://maps.yandex.ru/"), latitude, longitude);
        LaunchStrategies.NaviTrafficLaunchStep naviTrafficLaunchStep = new LaunchStrategies.NaviTrafficLaunchStep(Uri.parse("yandexnavi://show_point_on_map"), latitude, longitude);
        LaunchStrategies.PreferMyPackageLaunchStep preferMyPackageLaunchStep = new LaunchStrategies.PreferMyPackageLaunchStep(trafficLaunchStep, naviTrafficLaunchStep);
        defaultLaunchStrategy.addStep(preferMyPackageLaunchStep);
        Uri uri = InformerUrlUtil.getUrlOrDefault(trafficUrl, launchActivity.getString(R.string.searchlib_informer_traffic_url));
        if (uri != null) {
            // Unlike the stocks and weather steps, both fallback steps for traffic carry
            // UtmUrlDecorator.UTM_DECORATOR.
            defaultLaunchStrategy.steps.add(new LaunchStrategies.YBroLaunchStep(uri, UtmUrlDecorator.UTM_DECORATOR));
            defaultLaunchStrategy.addStep(new LaunchStrategies.UriHandlerStep(uri, UtmUrlDecorator.UTM_DECORATOR));
        }
    }

    public final void addWeatherLaunchSteps(LaunchActivity launchActivity, DefaultLaunchStrategy defaultLaunchStrategy, String weatherUrl, String regionId, AppEntryPoint appEntryPoint, String launchSource) {
        Uri uri = InformerUrlUtil.getUrlOrDefault(weatherUrl, launchActivity.getString(R.string.searchlib_informer_weather_url));
        Uri searchappUri = InformerUrlUtil.buildFragmentUri("weather/weather", uri != null ? uri.toString() : null);
        if (searchappUri != null) {
            SearchappLaunchStrategyHelper.addStep(defaultLaunchStrategy, searchappUri, appEntryPoint, launchSource);
        }
        if (uri != null) {
            defaultLaunchStrategy.addStep(new LaunchStrategies.YBroLaunchStep(uri));
        }
        // An empty regionId argument is filled from the regionId query parameter of weatherUrl,
        // when that URL is non-empty.
        if (TextUtils.isEmpty(regionId) && !TextUtils.isEmpty(weatherUrl)) {
            regionId = Uri.parse(weatherUrl).getQueryParameter("regionId");
        }
        if (TextUtils.isEmpty(regionId)) {
            // getLaunchIntentForPackage returns null when the package has no launch intent, so
            // without a region id nothing is added here unless the weather plugin is installed.
            Intent launchIntentForPackage = launchActivity.getPackageManager().getLaunchIntentForPackage("ru.yandex.weatherplugin");
            if (launchIntentForPackage != null) {
                defaultLaunchStrategy.addStep(new LaunchStrategies.IntentHandlerStep(launchIntentForPackage));
            }
        } else {
            defaultLaunchStrategy.addStep(new LaunchStrategies.UriHandlerStep(Uri.parse("yandexweather://" + String.valueOf(regionId))));
        }
        // The plain Uri handler comes last, after the app-specific weather steps.
        if (uri != null) {
            defaultLaunchStrategy.addStep(new LaunchStrategies.UriHandlerStep(uri));
        }
    }
}
