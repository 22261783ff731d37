/*
 * Draws its image as a circle. Whatever drawable the ImageView holds is turned into a bitmap,
 * wrapped in a clamped BitmapShader and painted with a single drawCircle. Every image setter calls
 * reloadBitmap once the superclass has stored the drawable; reloadBitmap extracts or renders the
 * bitmap and then calls updateShader. updateShader also runs on each size change: it fits a
 * centered square into the padded area, scales the bitmap to cover it center-crop style and sets
 * the radius. contentRect, radius and paint carry this state from updateShader to onDraw.
 */
package com.yandex.suggest.richview.horizontal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import logging.SdkLog;

class RoundImageView
extends BitmapPaintImageView {
    /**
     * ARGB_8888 keeps an alpha channel for drawables rendered into new bitmaps.
     */
    public static final Bitmap.Config bitmapConfig;
    public float radius;
    public Bitmap bitmap;
    public BitmapShader shader;
    public int bitmapWidth;
    public int bitmapHeight;
    public final RectF contentRect = new RectF();
    public final Matrix shaderMatrix = new Matrix();
    /**
     * Paint obtained from the base class; updateShader installs the shader on it.
     */
    public final Paint paint;

    static {
        bitmapConfig = Bitmap.Config.ARGB_8888;
    }

    public RoundImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        super.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.paint = this.getBitmapPaint();
        // The bitmap is still null here, so this call only invalidates.
        this.updateShader();
    }

    public final void reloadBitmap() {
        Bitmap bitmap = null;
        Drawable drawable = this.getDrawable();
        if (drawable != null) {
            if (drawable instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable)drawable).getBitmap();
            } else {
                // Render any other drawable into a bitmap of its own.
                try {
                    // A ColorDrawable has no intrinsic size, so a 2x2 bitmap is filled with its
                    // color and the shader matrix stretches it over the circle.
                    if (drawable instanceof ColorDrawable) {
                        bitmap = Bitmap.createBitmap((int)2, (int)2, (Bitmap.Config)bitmapConfig);
                    } else {
                        // A non-positive intrinsic width or height makes createBitmap throw. The
                        // catch below turns that into a null bitmap, and nothing is drawn.
                        Bitmap intrinsicBitmap = Bitmap.createBitmap((int)drawable.getIntrinsicWidth(), (int)drawable.getIntrinsicHeight(), (Bitmap.Config)bitmapConfig);
                        bitmap = intrinsicBitmap;
                    }
                    Canvas canvas = new Canvas(bitmap);
                    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    drawable.draw(canvas);
                    // Detaches the bitmap from the temporary canvas once drawing is done.
                    canvas.setBitmap(null);
                }
                catch (Exception exception) {
                    SdkLog.warn((String)"[SSDK:RoundImageView]", (String)"Non castable to bitmap drawable!", (Throwable)exception);
                    bitmap = null;
                }
            }
        }
        this.bitmap = bitmap;
        this.updateShader();
    }

    public final void updateShader() {
        Bitmap bitmap = this.bitmap;
        if (bitmap == null) {
            this.invalidate();
            return;
        }
        // Before the first layout both sizes are zero. The shader is then built later, when
        // onSizeChanged calls back in.
        if (this.getWidth() == 0 && this.getHeight() == 0) {
            return;
        }
        Shader.TileMode tileMode = Shader.TileMode.CLAMP;
        this.shader = new BitmapShader(bitmap, tileMode, tileMode);
        this.paint.setAntiAlias(true);
        this.paint.setShader((Shader)this.shader);
        this.bitmapHeight = this.bitmap.getHeight();
        this.bitmapWidth = this.bitmap.getWidth();
        int availableWidth = this.getWidth() - this.getPaddingLeft() - this.getPaddingRight();
        int availableHeight = this.getHeight() - this.getPaddingTop() - this.getPaddingBottom();
        // For example, a 120x100 view with no padding gives size 100 and a square from x=10 to 110
        // and y=0 to 100, with radius 50.
        int size = Math.min(availableWidth, availableHeight);
        float left = this.getPaddingLeft();
        float top = this.getPaddingTop();
        float sizeF = size;
        // Centered square inside the padded area.
        RectF bounds = new RectF(left + (float)(availableWidth - size) / 2.0f, top + (float)(availableHeight - size) / 2.0f, left + (float)(availableWidth - size) / 2.0f + sizeF, top + (float)(availableHeight - size) / 2.0f + sizeF);
        RectF rect = this.contentRect;
        rect.set(bounds);
        this.radius = Math.min(rect.height() / 2.0f, rect.width() / 2.0f);
        Matrix matrix = this.shaderMatrix;
        matrix.set((Matrix)null);
        // Compares the two aspect ratios by cross-multiplying. A relatively wider bitmap is scaled
        // to the rect height and shifted left to center it; a taller one is scaled to the width
        // and shifted up.
        float widthProduct = (float)this.bitmapWidth * rect.height();
        float heightProduct = rect.width() * (float)this.bitmapHeight;
        float dx = 0.0f;
        float dy = 0.0f;
        float scale;
        // Center-crop scaling of the bitmap into the square.
        if (widthProduct > heightProduct) {
            scale = rect.height() / (float)this.bitmapHeight;
            dx = (rect.width() - (float)this.bitmapWidth * scale) * 0.5f;
        } else {
            scale = rect.width() / (float)this.bitmapWidth;
            dy = (rect.height() - (float)this.bitmapHeight * scale) * 0.5f;
        }
        matrix.setScale(scale, scale);
        // The offsets are rounded to whole pixels, then the result is moved to the square's
        // top-left corner.
        matrix.postTranslate(rect.left + (float)Math.round(dx), rect.top + (float)Math.round(dy));
        this.shader.setLocalMatrix(matrix);
        this.invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Nothing is drawn without a bitmap. The superclass drawing is skipped, so only the shaded
        // circle appears.
        if (this.bitmap == null) {
            return;
        }
        RectF rect = this.contentRect;
        canvas.drawCircle(rect.centerX(), rect.centerY(), this.radius, this.paint);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.updateShader();
    }

    @Override
    public final void setImageBitmap(Bitmap bitmap) {
        // Each setter lets ImageView store the new image first, because reloadBitmap reads it back
        // through getDrawable.
        super.setImageBitmap(bitmap);
        this.reloadBitmap();
    }

    @Override
    public final void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        this.reloadBitmap();
    }

    @Override
    public final void setImageResource(int resId) {
        super.setImageResource(resId);
        this.reloadBitmap();
    }

    @Override
    public final void setImageURI(Uri uri) {
        super.setImageURI(uri);
        this.reloadBitmap();
    }
}
