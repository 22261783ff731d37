package ru.yandex.searchlib.deeplinking;

import java.util.Locale;

import ru.yandex.searchlib.util.LocationProviderImpl;

/** Adds where the device is to a link; subclasses choose which location parameters. */
public abstract class LocationUrlDecorator extends UrlParamsDecorator {

    public final LocationProviderImpl locationProvider;

    public LocationUrlDecorator(LocationProviderImpl locationProvider) {
        this.locationProvider = locationProvider;
    }

    /** Six decimals with a dot, whatever the locale: 55.75 gives "55.750000". */
    public static String formatCoordinate(double coordinate) {
        return String.format(Locale.US, "%.6f", coordinate);
    }
}
