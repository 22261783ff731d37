package unnamed;

/** The weather's precipitation type, by the weather service's code. */
public final class PrecipitationType {
    private final int code;

    public PrecipitationType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
