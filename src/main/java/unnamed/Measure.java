package unnamed;

/** A part of day's cloudiness, humidity or pressure; a measure with no value gives 0. */
public final class Measure {
    private final Integer value;

    public Measure(Integer value) {
        this.value = value;
    }

    public int getValue() {
        return value != null ? value : 0;
    }
}
