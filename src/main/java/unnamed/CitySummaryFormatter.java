/*
 * Wraps a city and resolves its name against the context passed to format, returning null when the
 * city is null.
 */
package unnamed;

import android.content.Context;

/** The city preference's summary: the chosen city's name. */
public final class CitySummaryFormatter {
    private final City city;

    private CitySummaryFormatter(City city) {
        this.city = city;
    }

    public static CitySummaryFormatter forCity(City city, Context context) {
        return new CitySummaryFormatter(city);
    }

    public CharSequence format(Context context) {
        return city == null ? null : city.getName(context);
    }
}
