package ru.yandex.metro.promocode.color;

import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;

/**
 * The placeholder colours of the promo list's rows, taken in turn by the row's position.
 */
public class ColorPool {
  @NonNull private final int[] colors;

  public ColorPool(@NonNull int[] colors) {
    this.colors = colors;
  }

  @ColorInt
  public int getColor(int position) {
    return colors[Math.abs(position) % colors.length];
  }
}
