package com.yandex.passport.internal.ui.common;

import dagger.internal.Provider;

public abstract class UiViewFactory implements Provider {
    public static v6.e_2 createViewFactory(UiConstants constants) {
        // A null argument throws NullPointerException here, before any factory is built.
        constants.getClass();
        // Every call returns a new factory built with argument 4.
        return new v6.e_2(4);
    }
}
