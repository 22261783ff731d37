package unnamed;

/** An activity that shows the splash fragment and then the main fragment in its place. */
public interface SplashHost {
    void showMainFragment();

    void scheduleSplashEnd();
}
