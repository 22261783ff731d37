/*
 * Draws one rounded rectangle twice with the same horizontal color gradient, once with an outer
 * blur and once with an inner blur, which gives a glow around and inside the shape. onBoundsChange
 * rebuilds the gradient and the inset rectangle from the new size, and draw only reuses them. The
 * inset fields must therefore be set before the bounds are assigned or changed.
 */
package ru.yandex.searchlib.util;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public class GradientGlowDrawable extends Drawable {
    public final Paint innerPaint;
    public final Paint outerPaint;
    public final float radius;
    public final RectF bounds;
    public final int startColor;
    public final int endColor;
    public float width;
    public float height;
    public float leftInset;
    public float topInset;
    public float rightInset;
    public float bottomInset;

    public GradientGlowDrawable(float blurRadius, float cornerRadius, int startColor, int endColor) {
        innerPaint = new Paint();
        outerPaint = new Paint();
        bounds = new RectF(0, 0, 0, 0);
        this.radius = cornerRadius;
        this.startColor = startColor;
        this.endColor = endColor;
        innerPaint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.INNER));
        outerPaint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.OUTER));
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        this.width = bounds.width();
        this.height = bounds.height();

        // The gradient runs left to right across the full width, from startColor to endColor;
        // CLAMP holds the end colors beyond that span.
        final Shader gradient = new LinearGradient(0, 0, width, 0, startColor, endColor, Shader.TileMode.CLAMP);
        innerPaint.setShader(gradient);
        outerPaint.setShader(gradient);

        // Coordinates start at 0,0 rather than at bounds.left and bounds.top. For example, bounds
        // of 200x100 with all insets at 10 give the rectangle from 10,10 to 190,90.
        this.bounds.left = leftInset;
        this.bounds.top = topInset;
        this.bounds.right = width - rightInset;
        this.bounds.bottom = height - bottomInset;
    }

    @Override
    public void draw(Canvas canvas) {
        // The outer glow is drawn first, then the inner blur over the same rectangle and radius.
        canvas.drawRoundRect(bounds, radius, radius, outerPaint);
        canvas.drawRoundRect(bounds, radius, radius, innerPaint);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter cf) {

    }
}
