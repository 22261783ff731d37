package ru.yandex.searchlib.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/** Draws a laid-out view into a bitmap; a view not laid out yet (no size) cannot be captured. */
public final class ViewScreenshot {
    private ViewScreenshot() {
    }

    public static Bitmap capture(View view) throws ScreenshotException {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            throw new ScreenshotException("View is not laid out: " + view);
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static class ScreenshotException extends Exception {
        public ScreenshotException(String message) {
            super(message);
        }
    }
}
