/*
 * Wraps a BitmapDrawable and clips it to a rectangle whose top two corners are rounded by the
 * given radius while the bottom corners stay square. The clip path is built in the constructor and
 * rebuilt on every bounds change, and draw clips the canvas with it. When clipPath throws
 * UnsupportedOperationException, draw instead composites the content through two offscreen
 * bitmaps. With a radius of zero or less the path stays empty and drawing passes straight to the
 * wrapped drawable.
 */
package ru.yandex.searchlib.util;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.util.Arrays;

public class RoundCornersDrawable extends DrawableWrapper {
    /**
     * Eight values, an x and a y radius for each corner, in the order Path.addRoundRect expects:
     * top-left, top-right, bottom-right, bottom-left.
     */
    public final float[] radii = new float[8];
    public final boolean hasRadius;

    public final Path clipPath = new Path();
    public final RectF bounds = new RectF(0, 0, 0, 0);
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final PorterDuffXfermode xfermode;

    public RoundCornersDrawable(BitmapDrawable drawable, float radius) {
        super(drawable);

        paint.setColor(0xFFFFFFFF);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setFilterBitmap(true);

        xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);

        hasRadius = Float.compare(radius, 0) > 0;

        if (hasRadius) {
            radii[0] = radii[1] = radius; // top left
            radii[2] = radii[3] = radius; // top right
            radii[4] = radii[5] = 0; // bottom right
            radii[6] = radii[7] = 0; // bottom left
        } else {
            Arrays.fill(radii, 0);
        }

        // getBounds is still empty here; onBoundsChange rebuilds the path once real bounds are
        // set.
        updateClipPath(getBounds());
        drawable.getPaint().setAntiAlias(true);
    }

    public final void updateClipPath(Rect bounds) {
        // Resetting first ensures no old rectangle remains. Without a radius the path stays empty,
        // which draw reads as no clipping.
        clipPath.reset();
        if (hasRadius) {
            this.bounds.left = bounds.left;
            this.bounds.top = bounds.top;
            this.bounds.right = bounds.right;
            this.bounds.bottom = bounds.bottom;

            clipPath.addRoundRect(this.bounds, radii, Path.Direction.CW);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (!clipPath.isEmpty()) {
            try {
                // Saving here and calling restoreToCount in finally keeps the clip from leaking
                // into later drawing on the shared canvas, even if drawing fails.
                final int saveCount = canvas.save();
                try {
                    // Will throw UnsupportedOperationException if hardware clipping is not available
                    canvas.clipPath(clipPath);
                    super.draw(canvas);
                } finally {
                    canvas.restoreToCount(saveCount);
                }
            } catch (UnsupportedOperationException e) {
                android.util.Log.e("RoundCornersDrawable", "Hardware clipPath() is unsupported!");
                final BitmapDrawable wrappedDrawable = this.drawable;
                // The fallback sizes both bitmaps by the wrapped drawable's intrinsic size and
                // draws the result at 0,0, not at the current bounds.
                final Bitmap content = Bitmap.createBitmap(
                        wrappedDrawable.getIntrinsicWidth(),
                        wrappedDrawable.getIntrinsicHeight(),
                        Bitmap.Config.ARGB_8888
                );
                Canvas contentCanvas = new Canvas(content);
                super.draw(contentCanvas);
                final Bitmap clipped = Bitmap.createBitmap(
                        wrappedDrawable.getIntrinsicWidth(),
                        wrappedDrawable.getIntrinsicHeight(),
                        Bitmap.Config.ARGB_8888
                );
                final Canvas clipCanvas = new Canvas(clipped);
                // The paint field is reused across draws, so any SRC_IN mode left from an earlier
                // fallback is cleared before the white mask is drawn.
                paint.setXfermode(null);
                clipCanvas.drawPath(clipPath, paint);
                paint.setXfermode(xfermode);
                // SRC_IN keeps content pixels only where the mask is opaque, which cuts the bitmap
                // to the clip path.
                clipCanvas.drawBitmap(content, 0, 0, paint);
                canvas.drawBitmap(clipped, 0, 0, new Paint());
            }
        } else {
            super.draw(canvas);
        }
    }

    @Override
    public int getChangingConfigurations() {
        // This override and the ones below answer from the wrapped drawable rather than the
        // wrapper's own Drawable state, so size, padding, state and opacity match the bitmap.
        return drawable.getChangingConfigurations();
    }

    @Override
    public boolean getPadding(Rect padding) {
        return drawable.getPadding(padding);
    }

    @Override
    public boolean setState(int[] stateSet) {
        return drawable.setState(stateSet);
    }

    @Override
    public int[] getState() {
        return drawable.getState();
    }

    @TargetApi(19)
    @Override
    public Drawable getCurrent() {
        return drawable.getCurrent();
    }

    @Override
    public final void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        updateClipPath(bounds);
    }

    @Override
    public int getIntrinsicWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public int getMinimumWidth() {
        return drawable.getMinimumWidth();
    }

    @Override
    public int getMinimumHeight() {
        return drawable.getMinimumHeight();
    }

    @TargetApi(21)
    @Override
    public Region getTransparentRegion() {
        return drawable.getTransparentRegion();
    }

    @Override
    public int getOpacity() {
        return drawable.getOpacity();
    }

    @TargetApi(11)
    @Override
    public boolean isStateful() {
        return drawable.isStateful();
    }

    @TargetApi(19)
    @Override
    public boolean isAutoMirrored() {
        return drawable.isAutoMirrored();
    }
}
