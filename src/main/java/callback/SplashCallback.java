package callback;

/** Told whether the library's splash (the bar's offer) was shown at install. */
public interface SplashCallback {
}
