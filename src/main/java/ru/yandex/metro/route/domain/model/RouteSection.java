/*
 * Common base for route sections: each subtype reports a duration and the native section it wraps,
 * and is parcelable.
 */
package ru.yandex.metro.route.domain.model;

import android.os.Parcelable;

import org.joda.time.Duration;

public abstract class RouteSection implements Parcelable {
    public abstract Duration getDuration();

    public abstract com.yandex.metrokit.scheme.data.routing.RouteSection getNativeSection();
}
