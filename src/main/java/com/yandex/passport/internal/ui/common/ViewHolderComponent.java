package com.yandex.passport.internal.ui.common;

import androidx.compose.ui.platform.ComposeView;

import android.view.View;

// Exposes the wrapped view to the base class.
public final class ViewHolderComponent extends p8.g_2 {
    public final ComposeView view;

    public ViewHolderComponent(ComposeView view) {
        // Final, so g always returns this same instance.
        this.view = view;
    }

    @Override
    public final View g() {
        return this.view;
    }
}
