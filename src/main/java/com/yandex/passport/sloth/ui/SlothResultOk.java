/*
 * Effect with two distinct shared instances, primary and secondary, each created once when the
 * class initialises.
 */
package com.yandex.passport.sloth.ui;

public final class SlothResultOk implements SlothEffect {
    public static final SlothResultOk primary;
    public static final SlothResultOk secondary;

    static {
        SlothResultOk slothResultOk = new SlothResultOk();
        primary = slothResultOk;
        SlothResultOk slothResultOk2 = new SlothResultOk();
        secondary = slothResultOk2;
    }
}
