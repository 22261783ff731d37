package com.yandex.passport.sloth.ui.dependencies;

import Mb.J_2;

public final class DarkBackgroundStyle extends J_2 {
    /**
     * Single shared instance; the class holds no state of its own.
     */
    public static final DarkBackgroundStyle INSTANCE = new DarkBackgroundStyle();
}
