package unnamed;

/** The older search library's counts of its splash: shown, and left with back. */
public final class SearchState {
    private int splashShown;
    private int splashBackPressed;

    public synchronized void onSplashShown() {
        splashShown++;
    }

    public synchronized void onSplashBackPressed() {
        splashBackPressed++;
    }
}
