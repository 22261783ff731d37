/*
 * Re-exports two animation resource ids as constants for screen transitions.
 */
package unnamed;

import ru.yandex.searchlib.R;

/** The older search's screen transitions. */
public final class AnimIds {
    public static final int not_animate = R.anim.not_animate;
    public static final int slide_out_left = R.anim.slide_out_left;

    private AnimIds() {
    }
}
