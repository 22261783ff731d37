/*
 * Callback interface for single, double and long taps; each callback receives the screen point of
 * the tap.
 */
package com.yandex.metrokit.scheme_window;

import androidx.annotation.NonNull;

import com.yandex.metrokit.ScreenPoint;

public interface TapListener {
    void didTap(@NonNull ScreenPoint point);

    void didDoubleTap(@NonNull ScreenPoint point);

    void didLongTap(@NonNull ScreenPoint point);
}
