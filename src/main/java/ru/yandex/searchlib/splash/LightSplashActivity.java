/*
 * Splash activity whose root gets a rounded-corner background cut from the device wallpaper.
 * onCreate first runs the superclass's onCreate. It then registers a global layout listener on
 * root, so the crop runs once root has been laid out. Finally it configures the window.
 */
package ru.yandex.searchlib.splash;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import ru.yandex.searchlib.R;
import ru.yandex.searchlib.util.RoundCornersDrawable;
import ru.yandex.searchlib.util.ViewUtils;
import ru.yandex.searchlib.util.WallpaperUtils;

public class LightSplashActivity extends CommonSplashActivity {

    @Override
    public final int getContentLayoutId() {
        return R.layout.sl_activity_splash_light;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final View root = findViewById(R.id.root);
        ViewUtils.requireView(root);
        ViewUtils.addGlobalLayoutListener(root, new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Bitmap wallpaper = null;
                try {
                    // If cropping throws, the error is logged and wallpaper stays null, which
                    // leaves the layout's own background in place; the same holds when the crop
                    // returns null.
                    wallpaper = WallpaperUtils.cropWallpaperForView(root);
                } catch (WallpaperUtils.WallpaperCalcException e) {
                    metricaLogger.logError(e.getMessage(), e);
                }
                if (wallpaper != null) {
                    Resources resources = getResources();
                    BitmapDrawable wallpaperDrawable = new BitmapDrawable(resources, wallpaper);
                    // The corner radius comes from a dimension resource, in pixels.
                    root.setBackground(new RoundCornersDrawable(
                            wallpaperDrawable,
                            resources.getDimensionPixelSize(R.dimen.sl_splash_corner_radius)));
                }
            }
        });

        ViewUtils.setupWindow(this);
    }

}
