package unnamed;

/** An activity told when its splash should end and when to open its main screen. */
public interface SplashListener {
    void openMainScreen();

    void scheduleSplashEnd();
}
