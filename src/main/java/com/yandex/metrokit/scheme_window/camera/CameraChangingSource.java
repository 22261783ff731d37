/*
 * Tells whether a camera change came from a user gesture or from program code.
 */
package com.yandex.metrokit.scheme_window.camera;

public enum CameraChangingSource {
    GESTURE,
    PROGRAM,
}
