/*
 * Anything that can report a Size; the custom and preset providers implement it.
 */
package com.yandex.passport.sloth.ui.dependencies;

public interface SizeProvider {
    public Size getSize();
}
