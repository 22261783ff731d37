package unnamed;

/** The wind's direction and speed, as the weather service gives them. */
public final class Wind {
    private final String direction;
    private final String speed;

    public Wind(String direction, String speed) {
        this.direction = direction;
        this.speed = speed;
    }

    public String getDirection() {
        return direction;
    }

    public String getSpeed() {
        return speed;
    }
}
