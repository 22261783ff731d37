package unnamed;

import ru.yandex.metro.R;

/**
 * The older sliding drawer's attribute set, read by index in the order its declaration lists
 * them: handle, content, actual handle, orientation, top offset, edge margin, animated fling,
 * touch while locked.
 */
public final class StyleableAttrs {

    public static final int[] SlidingDrawer = R.styleable.SlidingDrawer;

    private StyleableAttrs() {
    }
}
