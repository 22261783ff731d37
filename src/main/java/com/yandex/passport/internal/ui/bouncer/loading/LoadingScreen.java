/*
 * Layout provider that also exposes a View through getView.
 */
package com.yandex.passport.internal.ui.bouncer.loading;

import android.view.View;

import layout.LayoutProvider;

public interface LoadingScreen extends LayoutProvider {
    View getView();
}
