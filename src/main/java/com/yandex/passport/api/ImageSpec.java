/*
 * Getters for image settings: size, preview, a rounding flag and an accent color.
 */
package com.yandex.passport.api;

public interface ImageSpec {
    SizedParcelable getSize();
    PassportParcelable getPreview();
    boolean isRounded();
    ParcelableFilter getAccentColor();
}
