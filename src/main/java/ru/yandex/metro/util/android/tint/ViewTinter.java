package ru.yandex.metro.util.android.tint;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Tints a drawable, or a view's background, with one colour.
 */
public final class ViewTinter {

    private ViewTinter() {
    }

    public static void tintDrawable(@Nullable Drawable drawable, @ColorInt int color) {
        if (drawable != null) {
            DrawableCompat.setTint(drawable.mutate(), color);
        }
    }

    /** A view without a background gets the plain colour. */
    public static void tintBackground(@NonNull View view, @ColorInt int color) {
        Drawable background = view.getBackground();
        if (background == null) {
            view.setBackgroundColor(color);
        } else {
            tintDrawable(background, color);
        }
    }
}
