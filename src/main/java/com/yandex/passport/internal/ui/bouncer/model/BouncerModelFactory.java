/*
 * Provider whose get() builds a new object on every call. Variant 0 yields an ItemCreator, and any
 * other value, such as 1 or -1, yields a LoadingStateMapper.
 */
package com.yandex.passport.internal.ui.bouncer.model;

import javax.inject.Provider;

public final class BouncerModelFactory implements Provider {

    /* Selects which object get() creates. */
    public final int variant;

    public BouncerModelFactory(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            case 0:
                return new ItemCreator();
            default:
                return new LoadingStateMapper();
        }
    }
}
