/*
 * Draws an activity's whole decor view into an ARGB_8888 bitmap and writes it as a PNG named after
 * the caller's label. The file goes into the directory given by the screenshot.dir property, and
 * its path is returned.
 */
package ru.yandex.metro;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Draws an activity's decor view into a Bitmap and writes it as PNG (needs @GraphicsMode(NATIVE)). */
final class Screenshots {
    /**
     * A private constructor, so the class is used only through its static method.
     */
    private Screenshots() {}

    static File save(Activity activity, String name) throws IOException {
        View decor = activity.getWindow().getDecorView();
        int w = decor.getWidth(), h = decor.getHeight();
        // A zero size means the view has not been laid out, and createBitmap would reject a zero
        // dimension anyway.
        if (w == 0 || h == 0) {
            throw new IllegalStateException("decor view not laid out: " + w + "x" + h);
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("screenshot.dir", "target/screenshots"));
        // The result of mkdirs is not checked; a directory that already exists is fine.
        dir.mkdirs();
        File out = new File(dir, name + ".png");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        return out;
    }
}
