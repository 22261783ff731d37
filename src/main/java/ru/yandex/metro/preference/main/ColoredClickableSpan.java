package ru.yandex.metro.preference.main;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

/**
 * A link in a text drawn in the given colour, without an underline; what a click does is the
 * subclass's.
 */
public abstract class ColoredClickableSpan extends ClickableSpan {

    @ColorInt
    private final int color;

    protected ColoredClickableSpan(@ColorInt int color) {
        this.color = color;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint paint) {
        paint.setColor(color);
        paint.setUnderlineText(false);
    }
}
