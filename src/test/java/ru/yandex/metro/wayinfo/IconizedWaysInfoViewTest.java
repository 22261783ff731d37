/*
 * The view is built on a wrapped context whose Resources answer fixed values, given a one-station
 * route, and measured and laid out at 200 by 40. Its bitmap is then released and it draws onto a
 * fresh bitmap of the same size. There is no assertion: the test fails only if draw throws. NATIVE
 * graphics mode makes Canvas and Bitmap do real drawing.
 */
package ru.yandex.metro.wayinfo;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Collections;

import unnamed.MetroLine;
import unnamed.Route;
import unnamed.Station;
import unnamed.StationInfo;

// The route strip: once its bitmap is released, the view still draws.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IconizedWaysInfoViewTest {
    @Test
    public void drawsAfterReleaseBitmap() {
        Context app = RuntimeEnvironment.getApplication();
        // The view's dimensions and colour are given here, as the build's resources do not hold them.
        Resources resources = new Resources(app.getAssets(), app.getResources().getDisplayMetrics(),
                app.getResources().getConfiguration()) {
            @Override
            public int getDimensionPixelSize(int id) {
                // Every dimension id gets 20 px and every colour id gets white, whatever the id.
                return 20;
            }

            @Override
            public int getColor(int id) {
                return Color.WHITE;
            }
        };
        // The view reads resources through its context, so the wrapper hands it the overridden
        // Resources.
        Context context = new ContextWrapper(app) {
            @Override
            public Resources getResources() {
                return resources;
            }
        };
        IconizedWaysInfoView view = new IconizedWaysInfoView(context, false);
        Station start = new Station(1, "A", new MetroLine(Color.RED), new StationInfo(true, true), 0, 0);
        view.showRoute(start, new Route(Collections.emptyList()), 0);
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 200, 40);

        view.releaseBitmap();
        view.draw(new Canvas(Bitmap.createBitmap(200, 40, Bitmap.Config.ARGB_8888)));
    }
}
