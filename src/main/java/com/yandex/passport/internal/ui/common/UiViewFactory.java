package com.yandex.passport.internal.ui.common;

import com.arkivanov.mvikotlin.core.store.StoreFactory;
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory;
import dagger.internal.Provider;

public abstract class UiViewFactory implements Provider {
    public static StoreFactory createViewFactory(UiConstants constants) {
        // A null argument throws NullPointerException here, before any factory is built.
        constants.getClass();
        // Every call returns a new store factory (R8's merged class, kind 4).
        return new DefaultStoreFactory();
    }
}
