/*
 * Cuts a piece out of the device wallpaper that matches a view's size and vertical screen
 * position, so the view's background can line up with the home screen. It reads the wallpaper,
 * falling back to the built-in one, and fits a window with the screen's aspect ratio, centred,
 * inside it. The view's height and top are then mapped into that window and the piece is cut out
 * at the view's pixel size. It returns null when there is no usable wallpaper or the piece falls
 * outside it, and the whole wallpaper when the view has zero width or height. It throws
 * WallpaperCalcException, carrying every value it computed, when the bitmap crop is rejected.
 */
package ru.yandex.searchlib.util;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;

/**
 * Simulates background that looks static (even without parallax or custom static wallpapers).
 */
public abstract class WallpaperUtils {

    /**
     * Log tag for the wallpaper read failures below.
     */
    private static final String TAG = "[SL:WallpaperUtils]";

    /**
     * The view should already be laid out: a zero width or height skips the crop, and the
     * uncropped wallpaper is returned.
     */
    @Nullable
    public static Bitmap cropWallpaperForView(final View view) throws WallpaperCalcException {

        // Our final result will be cropped out of this bitmap
        // wallpaper != null && wallpaper.getWidth() > 0 && wallpaper.getHeight() > 0
        Bitmap wallpaper = null;

        final int[] viewLoc = { 0, 0 };
        // Only the vertical screen position is used later. The horizontal position is replaced by
        // centring.
        view.getLocationOnScreen(viewLoc);
        final Context context = view.getContext();
        final int fragmentWidth = view.getWidth();
        final int fragmentHeight = view.getHeight();
        int fragmentTop = viewLoc[1];

        // A view that reaches above the screen is treated as starting at the top edge.
        if (fragmentTop < 0) {
            fragmentTop = 0;
        }
        if (fragmentTop < 0) {
            throw new IllegalArgumentException("top must be >= 0");
        }

        // Without the storage read permission the wallpaper is never loaded, so the method returns
        // null.
        if (PermissionUtils.checkPermission(context, "android.permission.READ_EXTERNAL_STORAGE")) {
            final WallpaperManager wpm = WallpaperManager.getInstance(context);
            Drawable drawable = null;
            try {
                // Any failure is only logged, so drawable stays null and the built-in fallback is
                // tried next.
                drawable = wpm.getDrawable();
            } catch (Throwable e) {
                android.util.Log.e(TAG, "WallpaperManager.getDrawable() failed", e);
            }
            wallpaper = GraphicsUtils.drawableToBitmap(drawable);
            if (wallpaper == null) {
                // trying to use built-in wallpaper image
                try {
                    drawable = wpm.getBuiltInDrawable();
                } catch (Throwable e) {
                    android.util.Log.e(TAG, "WallpaperManager.getBuiltInDrawable() failed", e);
                    drawable = null;
                }
                wallpaper = GraphicsUtils.drawableToBitmap(drawable);
            }
            // Zero-sized bitmaps are rejected here, so the ratio and scale divisions below never
            // divide by zero.
            if (wallpaper == null || wallpaper.getWidth() <= 0 || wallpaper.getHeight() <= 0) {
                // Bad wallpaper
                wallpaper = null;
            }
        }

        if (wallpaper != null
                && fragmentWidth > 0 && fragmentHeight > 0) {

            final Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            final Point screenSize = new Point();
            display.getRealSize(screenSize);

            final int wallpaperWidth = wallpaper.getWidth();
            final int wallpaperHeight = wallpaper.getHeight();
            final float screenAspectRatio = (float) screenSize.x / screenSize.y;

            // Calculating the largest rectangle inside wallpaper that is as big as screen and has same aspect ratio
            final Rect wallpaperViewport;
            // Example, narrower: a 1080x2400 wallpaper (ratio 0.45) on a 1080x1920 screen (ratio
            // 0.5625) keeps width 1080 and gets height 1920 at y=240, giving the viewport
            // (0,240)-(1080,2160). Wider: a 2000x1000 wallpaper gets width (int)(1000*0.5625)=562
            // at x=719.
            if (((float) wallpaperWidth / (float) wallpaperHeight) <= screenAspectRatio) {
                // Wallpaper is narrower than screen
                final int actualWallpaperWidth = wallpaperWidth;
                final int actualWallpaperHeight = (int) (actualWallpaperWidth / screenAspectRatio);
                final int actualWallpaperX = (int)((wallpaperWidth - actualWallpaperWidth) / 2f);
                final int actualWallpaperY = (int)((wallpaperHeight - actualWallpaperHeight) / 2f);
                wallpaperViewport = new Rect(actualWallpaperX, actualWallpaperY, actualWallpaperX + actualWallpaperWidth, actualWallpaperY + actualWallpaperHeight);
            } else {
                // Wallpaper is wider than screen
                final int actualWallpaperHeight = wallpaperHeight;
                final int actualWallpaperWidth = (int) (actualWallpaperHeight * screenAspectRatio);
                final int actualWallpaperX = (int)((wallpaperWidth - actualWallpaperWidth) / 2f);
                final int actualWallpaperY = (int)((wallpaperHeight - actualWallpaperHeight) / 2f);
                wallpaperViewport = new Rect(actualWallpaperX, actualWallpaperY, actualWallpaperX + actualWallpaperWidth, actualWallpaperY + actualWallpaperHeight);
            }

            // wallpaperSamplingScale must be >= 1, or the resulting piece of wallpaper may
            // have wrong aspect ratio
            final float wallpaperSamplingScale = Math.max(
                    1,
                    Math.max((float) fragmentWidth / screenSize.x,
                            (float) fragmentHeight / (screenSize.x / screenAspectRatio))
            );
            // This is the number of wallpaper pixels per screen pixel, for example 1080/1080=1 in
            // the narrower example. In the sampling scale above, screenSize.x / screenAspectRatio
            // is the screen height, so the scale exceeds 1 only when the view is wider or taller
            // than the screen.
            final float wallpaperSrcScale = (float) wallpaperViewport.width() / screenSize.x;

            // This maps the view's size and top from screen pixels into wallpaper pixels. With
            // both scales at 1, a 1080x300 view at top 200 stays 1080x300 at y=200.
            final int scaledFragmentWidth = (int)(fragmentWidth / wallpaperSamplingScale * wallpaperSrcScale);
            final int scaledFragmentHeight = (int)(fragmentHeight / wallpaperSamplingScale * wallpaperSrcScale);
            final int scaledFragmentY = (int)(fragmentTop / wallpaperSamplingScale * wallpaperSrcScale);

            // The piece is centred horizontally in the viewport and offset vertically by the
            // viewport's top. In the example, x=0 and y=200+240=440.
            final int fragmentX = (wallpaperViewport.width() - scaledFragmentWidth) / 2 + wallpaperViewport.left;
            final int fragmentY = scaledFragmentY + wallpaperViewport.top;

            final Rect wallpaperFragment = new Rect(fragmentX, fragmentY, fragmentX + scaledFragmentWidth, fragmentY + scaledFragmentHeight);

            // A piece starting below the wallpaper's bottom edge skips the crop and ends with a
            // null result.
            if (wallpaperFragment.top < wallpaper.getHeight()) {
                final int fragmentWidth1 = wallpaperFragment.width();
                final int fragmentHeight1 = wallpaperFragment.height();

                if (fragmentWidth1 != 0 && fragmentHeight1 != 0) { // Не должно случаться, но случается :(
                    try {
                        // The scale makes the piece exactly as wide as the view. At 1 no copy is
                        // made, and a 562-pixel piece for a 1080-pixel view scales the whole
                        // wallpaper by about 1.92.
                        final float wallpaperScale = fragmentWidth / (float) wallpaperFragment.width();
                        int wallpaperFragmentX = wallpaperFragment.left;
                        int wallpaperFragmentY = wallpaperFragment.top;

                        Bitmap scaledWallpaper = wallpaper;
                        if (wallpaperScale != 1) {
                            scaledWallpaper = Bitmap.createScaledBitmap(wallpaper,
                                    (int) (wallpaper.getWidth() * wallpaperScale),
                                    (int) (wallpaper.getHeight() * wallpaperScale),
                                    false);
                            // The origin is scaled with the bitmap so it still points at the same
                            // spot.
                            wallpaperFragmentX = (int) (wallpaperFragmentX * wallpaperScale);
                            wallpaperFragmentY = (int) (wallpaperFragmentY * wallpaperScale);
                        }
                        // The crop uses the view's own size. If rounding pushes the rectangle past
                        // the scaled bitmap's edge, createBitmap throws IllegalArgumentException,
                        // which is rethrown below.
                        return Bitmap.createBitmap(scaledWallpaper,
                                wallpaperFragmentX, wallpaperFragmentY,
                                fragmentWidth, fragmentHeight);
                    } catch (IllegalArgumentException e) {
                        // Every intermediate value goes into the message, so a failed crop can be
                        // reproduced from the report alone.
                        throw new WallpaperCalcException("fragmentWidth = " + fragmentWidth + ", fragmentHeight = " + fragmentHeight + ", fragmentTop = " + fragmentTop
                                + ", wallpaper.getWidth() = " + wallpaper.getWidth() + ", wallpaper.getHeight() = " + wallpaper.getHeight()
                                + ", screenSize.x = " + screenSize.x + ", screenSize.y = " + screenSize.y
                                + ", wallpaperViewport.left = " + wallpaperViewport.left + ", wallpaperViewport.top = " + wallpaperViewport.top
                                + ", wallpaperViewport.width() = " + wallpaperViewport.width() + ", wallpaperViewport.height() = " + wallpaperViewport.height()
                                + ", wallpaperFragment.left = " + wallpaperFragment.left + ", wallpaperFragment.top = " + wallpaperFragment.top
                                + ", wallpaperFragment.width() = " + wallpaperFragment.width() + ", wallpaperFragment.height() = " + wallpaperFragment.height(), e);
                    }
                }
            }

            // Reached when the piece starts below the wallpaper or has zero width or height.
            wallpaper = null; // Bad wallpaper
        }

        return wallpaper;
    }

    /**
     * A checked wrapper for a crop the bitmap calls rejected. Its message lists the geometry that
     * led to the failure.
     */
    public static class WallpaperCalcException extends Exception {
        public WallpaperCalcException(String detailMessage, Throwable throwable) {
            super(detailMessage, throwable);
        }
    }

}
