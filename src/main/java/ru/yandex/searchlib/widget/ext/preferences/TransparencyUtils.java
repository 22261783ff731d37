/*
 * Lists drawable ids for transparency choices in a fixed order. Index 0 is the _100 drawable,
 * indices 1 to 9 are _10 through _90, and index 10 is _0, so only indices 0 to 10 are valid.
 */
package ru.yandex.searchlib.widget.ext.preferences;

import androidx.annotation.DrawableRes;

import ru.yandex.searchlib.widget.ext.R;

public abstract class TransparencyUtils {

    @DrawableRes
    public static final int[] TRANSPARENCY_ICONS = new int[] {
            R.drawable.searchlib_widget_transparent_100,
            R.drawable.searchlib_widget_transparent_10,
            R.drawable.searchlib_widget_transparent_20,
            R.drawable.searchlib_widget_transparent_30,
            R.drawable.searchlib_widget_transparent_40,
            R.drawable.searchlib_widget_transparent_50,
            R.drawable.searchlib_widget_transparent_60,
            R.drawable.searchlib_widget_transparent_70,
            R.drawable.searchlib_widget_transparent_80,
            R.drawable.searchlib_widget_transparent_90,
            R.drawable.searchlib_widget_transparent_0
    };
}
