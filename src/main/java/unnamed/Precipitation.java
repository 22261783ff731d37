package unnamed;

/** A part of day's precipitation, by the weather service's code. */
public final class Precipitation {
    private final int code;

    public Precipitation(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
