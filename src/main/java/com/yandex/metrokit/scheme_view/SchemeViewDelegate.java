/*
 * Interface through which a caller checks that a view-bound delegate is valid and reaches the
 * scheme window tied to that view.
 */
package com.yandex.metrokit.scheme_view;

import androidx.annotation.NonNull;

import com.yandex.metrokit.scheme_window.SchemeWindow;

public interface SchemeViewDelegate {
    boolean isValid();

    @NonNull SchemeWindow getWindow();
}
