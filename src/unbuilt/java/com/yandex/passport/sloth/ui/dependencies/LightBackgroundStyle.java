package com.yandex.passport.sloth.ui.dependencies;

import Mb.J_2;

public final class LightBackgroundStyle extends J_2 {
    /**
     * Single shared instance; the class holds no state of its own.
     */
    public static final LightBackgroundStyle INSTANCE = new LightBackgroundStyle();
}
