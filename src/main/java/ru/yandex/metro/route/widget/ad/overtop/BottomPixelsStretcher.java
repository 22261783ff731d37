/*
 * Draws only the last two pixel rows of an assigned bitmap, scaled to fill the whole view, so that
 * the strip extends the image's bottom edge. The two Rects and the Paint are reused on every draw.
 */
package ru.yandex.metro.route.widget.ad.overtop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import app.core.common.util.ErrorReporter;

import kotlin.jvm.internal.Intrinsics;

public final class BottomPixelsStretcher extends View {

    public final Rect sourceRect = new Rect();
    /**
     * Nothing is drawn while this is null, and it is read on each onDraw.
     */
    public Bitmap bitmap;
    public final Paint paint = new Paint();
    public final Rect targetRect = new Rect();

    public BottomPixelsStretcher(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        Bitmap bitmap2 = this.bitmap;
        if (bitmap2 != null) {
            int height = bitmap2.getHeight();
            if (height >= 2) {
                // Stretch the bitmap's bottom two rows over the whole view.
                this.sourceRect.set(0, height - 2, bitmap2.getWidth(), height);
                // Example: a 100x50 bitmap gives a source rect of (0,48,100,50), and in a 300x200
                // view those two rows are scaled to 300 wide and 200 tall.
                this.targetRect.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
                canvas.drawBitmap(bitmap2, this.sourceRect, this.targetRect, this.paint);
                return;
            }
            // A bitmap shorter than two rows is reported, and nothing is drawn for it.
            ErrorReporter.report("Image should be at least 2 pixels high");
        }
    }
}
