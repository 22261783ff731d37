package com.yandex.suggest.richview.horizontal;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for the suggest SDK's image view base (the SDK is not here): an image view with the
 * anti-aliased, bitmap-filtering paint that its subclasses draw with.
 */
public class BitmapPaintImageView extends ImageView {
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public BitmapPaintImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Paint getBitmapPaint() {
        return bitmapPaint;
    }
}
