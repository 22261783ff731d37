package ru.yandex.metro.util.android.views;

import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

/**
 * Colours and sizes the older views' texts and backgrounds; a size below zero is an unset one and
 * leaves the text as it is.
 */
public final class ViewTinter {

    private ViewTinter() {
    }

    public static void setTextColor(@NonNull TextView view, @ColorInt int color) {
        view.setTextColor(color);
    }

    /** The size is in pixels. */
    public static void setTextSize(@NonNull TextView view, float size) {
        if (size >= 0) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    /** Tints the view's background, keeping its shape; a view without one gets the plain colour. */
    public static void setBackgroundColor(@NonNull View view, @ColorInt int color) {
        if (view.getBackground() == null) {
            view.setBackgroundColor(color);
        } else {
            ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(color));
        }
    }
}
