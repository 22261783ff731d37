package com.yandex.passport.internal.ui.bouncer.roundabout;

// Pixel sizes derived from the display density.
public abstract class RoundaboutDimens {
    public static final int ICON_SIZE;
    public static final int ICON_TOUCH_SIZE;

    static {
        float f = o8.a_2.a.density;
        ICON_SIZE = (int) (44 * f);
        // Each term is truncated separately. At density 2.625, 44 gives 115 and 4 gives 10, so the
        // touch size is 125.
        ICON_TOUCH_SIZE = ((int) (4 * f)) + ICON_SIZE;
    }
}
