package unnamed;

/** Sunrise and sunset of a part of day, as the weather service gives them. */
public final class SunTime {
    private final String rise;
    private final String set;

    public SunTime(String rise, String set) {
        this.rise = rise;
        this.set = set;
    }

    public String getRise() {
        return rise;
    }

    public String getSet() {
        return set;
    }
}
