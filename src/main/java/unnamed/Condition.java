package unnamed;

/** The weather's condition, by the weather service's code. */
public final class Condition {
    private final int code;

    public Condition(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
