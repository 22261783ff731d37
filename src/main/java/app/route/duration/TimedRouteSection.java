package app.route.duration;

import android.os.Parcelable;

import com.yandex.metrokit.scheme.data.routing.RouteSection;

import org.joda.time.Duration;

/**
 * Parcelable pairing of a route section with its duration.
 */
abstract public class TimedRouteSection implements Parcelable {
    public abstract RouteSection getRouteSection();

    public abstract Duration getDuration();
}
