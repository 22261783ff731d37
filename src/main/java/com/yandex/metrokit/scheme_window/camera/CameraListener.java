/*
 * Callback for camera changes, given the source of the change and whether it has finished.
 */
package com.yandex.metrokit.scheme_window.camera;

import androidx.annotation.NonNull;

public interface CameraListener {
    void didChangeCamera(@NonNull CameraChangingSource source, boolean finish);
}
