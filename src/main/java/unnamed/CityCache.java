package unnamed;

/** The older version's city in memory; reset when a link switches the city so that it is read again. */
public final class CityCache {
    private static Object city;

    private CityCache() {
    }

    public static synchronized void reset() {
        city = null;
    }
}
