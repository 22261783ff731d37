/*
 * Deprecated contract that supplies one Android drawable icon on request.
 */
package com.yandex.suggest;

import android.graphics.drawable.Drawable;

@Deprecated
public interface IconProvider {
    Drawable getIcon();
}
