package ru.yandex.metro.util.android.drawable;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;

/**
 * Tints a drawable with one colour, keeping its shape.
 */
public final class DrawableTinter {
  private DrawableTinter() {
  }

  public static void tint(@NonNull Drawable drawable, @ColorInt int color) {
    drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
  }
}
