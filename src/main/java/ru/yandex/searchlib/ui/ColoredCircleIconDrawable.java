/*
 * Paints a solid disc centred in the bounds, with a radius of half the shorter side, then draws
 * the optional icon inset from the bounds by half that radius. Alpha reaches both the disc and the
 * icon, while a colour filter reaches only the disc. The intrinsic size stays -1, the platform's
 * "none", until it is set.
 */
package ru.yandex.searchlib.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** An icon drawn on a filled circle of the given colour, the circle filling the bounds. */
public class ColoredCircleIconDrawable extends Drawable {

    public final Drawable icon;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public int intrinsicWidth = -1;
    public int intrinsicHeight = -1;

    public ColoredCircleIconDrawable(Drawable icon, int color) {
        this.icon = icon;
        paint.setColor(color);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Example: 100x60 bounds give radius 30, so the disc is 60 across and centred, and inset
        // round(15)=15 puts the icon at 70x30.
        float radius = Math.min(bounds.width(), bounds.height()) / 2f;
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, paint);
        if (icon != null) {
            // The icon's bounds are set again on every draw, so a bounds change needs no extra
            // hook.
            int inset = Math.round(radius / 2f);
            icon.setBounds(bounds.left + inset, bounds.top + inset, bounds.right - inset, bounds.bottom - inset);
            icon.draw(canvas);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        if (icon != null) {
            icon.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // The icon keeps its own colours; only the disc is filtered.
        paint.setColorFilter(colorFilter);
    }

    public void setIntrinsicWidth(int width) {
        intrinsicWidth = width;
    }

    public void setIntrinsicHeight(int height) {
        intrinsicHeight = height;
    }

    @Override
    public int getIntrinsicWidth() {
        return intrinsicWidth;
    }

    @Override
    public int getIntrinsicHeight() {
        return intrinsicHeight;
    }

    @Override
    public int getOpacity() {
        // The area outside the circle is left unpainted, so the drawable can never report itself
        // as opaque.
        return PixelFormat.TRANSLUCENT;
    }
}
