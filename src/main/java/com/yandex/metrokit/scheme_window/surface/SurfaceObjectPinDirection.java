/*
 * The four values a scheme surface object can report as its pin direction.
 */
package com.yandex.metrokit.scheme_window.surface;

public enum SurfaceObjectPinDirection {
    TO_TOP,
    TO_LEFT,
    TO_BOTTOM,
    TO_RIGHT,
}
