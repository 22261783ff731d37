package unnamed;

/** The weather request's response parser, registered under its provider name; no file reads a weather answer through it. */
public final class WeatherParser {
    private WeatherParser() {
    }
}
