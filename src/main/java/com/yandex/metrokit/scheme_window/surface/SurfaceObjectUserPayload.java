package com.yandex.metrokit.scheme_window.surface;

/**
 * Opaque value that can be attached to surface objects created by the user.
 */
public interface SurfaceObjectUserPayload {
}
