package transitions;

/** How a pushed screen comes in and goes out: its enter and exit animations. */
public enum TransitionAnimations {
    FADE(android.R.anim.fade_in, android.R.anim.fade_out),
    SLIDE(android.R.anim.slide_in_left, android.R.anim.slide_out_right);

    public final int enter;
    public final int exit;

    TransitionAnimations(int enter, int exit) {
        this.enter = enter;
        this.exit = exit;
    }
}
