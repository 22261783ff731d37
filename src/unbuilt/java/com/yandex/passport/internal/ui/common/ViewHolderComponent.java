package com.yandex.passport.internal.ui.common;

import A0.A0_2;

import android.view.View;

// Exposes the wrapped view to the base class.
public final class ViewHolderComponent extends p8.g_2 {
    public final A0_2 view;

    public ViewHolderComponent(A0_2 view) {
        // Final, so g always returns this same instance.
        this.view = view;
    }

    @Override
    public final View g() {
        return this.view;
    }
}
