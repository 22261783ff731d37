/*
 * Abstract base Drawable that forwards drawing, bounds, level, alpha, color filter, visibility,
 * mirroring, state jumps, dithering, filtering, hotspot and tint calls to one wrapped
 * BitmapDrawable. Subclasses add behaviour around these calls. getOpacity is not implemented here,
 * so a concrete subclass must supply it. Hotspot and tint calls go through DrawableCompat, which
 * handles the differences between API levels.
 */
package ru.yandex.searchlib.util;

import androidx.core.graphics.drawable.DrawableCompat;

import android.annotation.TargetApi;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

abstract class DrawableWrapper extends Drawable {
    public final BitmapDrawable drawable;

    public DrawableWrapper(BitmapDrawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void draw(Canvas canvas) {
        // Draws only the wrapped content; subclasses override this to clip or decorate it.
        drawable.draw(canvas);
    }

    @Override
    public final boolean onLevelChange(int level) {
        // Returns the wrapped drawable's answer, which the framework uses to decide whether to
        // invalidate.
        return drawable.setLevel(level);
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        // Drawable.setBounds calls this after the wrapper stores its own bounds. Copying the
        // bounds keeps the wrapped bitmap drawn in the same rectangle.
        drawable.setBounds(bounds);
    }

    @Override
    public void setAlpha(int alpha) {
        drawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        drawable.setColorFilter(cf);
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        // The non-short-circuit | makes both the wrapper and the wrapped drawable update their
        // visibility. The result is true if either one changed.
        return super.setVisible(visible, restart) | drawable.setVisible(visible, restart);
    }

    @Override
    public void setAutoMirrored(boolean mirrored) {
        drawable.setAutoMirrored(mirrored);
    }

    @Override
    public void jumpToCurrentState() {
        drawable.jumpToCurrentState();
    }

    @TargetApi(13)
    @Override
    public void setDither(boolean dither) {
        drawable.setDither(dither);
    }

    @Override
    public void setFilterBitmap(boolean filter) {
        drawable.setFilterBitmap(filter);
    }

    @TargetApi(15)
    @Override
    public void setHotspot(float x, float y) {
        final Drawable wrappedDrawable = drawable;
        DrawableCompat.setHotspot(wrappedDrawable, x, y);
    }

    @TargetApi(15)
    @Override
    public void setHotspotBounds(int left, int top, int right, int bottom) {
        final Drawable wrappedDrawable = drawable;
        DrawableCompat.setHotspotBounds(
                wrappedDrawable,
                left, top, right, bottom
        );
    }

    @TargetApi(11)
    @Override
    public void setTint(int tintColor) {
        final Drawable wrappedDrawable = drawable;
        DrawableCompat.setTint(
                wrappedDrawable, tintColor
        );
    }

    @TargetApi(11)
    @Override
    public void setTintList(ColorStateList tint) {
        final Drawable wrappedDrawable = drawable;
        DrawableCompat.setTintList(wrappedDrawable, tint);
    }

    @TargetApi(11)
    @Override
    public void setTintMode(PorterDuff.Mode tintMode) {
        final Drawable wrappedDrawable = drawable;
        DrawableCompat.setTintMode(
                wrappedDrawable, tintMode
        );
    }

    @TargetApi(19)
    @Override
    public void setChangingConfigurations(int configs) {
        drawable.setChangingConfigurations(configs);
    }
}
