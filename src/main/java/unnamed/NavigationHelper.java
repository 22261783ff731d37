package unnamed;

/**
 * Between the older screens: a station list opened from a picked station asks the screen that
 * opened it to drop its selection when it returns. That screen (the older map) is not built, so
 * the request is only kept.
 */
public final class NavigationHelper {
    private static volatile boolean selectionCleared;

    private NavigationHelper() {
    }

    public static void clearSelection() {
        selectionCleared = true;
    }
}
