/*
 * Common type for background choices; the custom, dark, light and preset styles implement it.
 */
package com.yandex.passport.sloth.ui.dependencies;

public interface BackgroundStyle {
}
