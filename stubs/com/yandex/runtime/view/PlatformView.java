// Stand-in for the maker's runtime: the Android view that a native renderer draws into, with the
// renderer's life-cycle calls (no renderer here: they do nothing).
package com.yandex.runtime.view;

import android.view.View;

public interface PlatformView {
    View getView();

    default void start() {
    }

    default void resume() {
    }

    default void pause() {
    }

    default void stop() {
    }

    default void onMemoryWarning() {
    }
}
