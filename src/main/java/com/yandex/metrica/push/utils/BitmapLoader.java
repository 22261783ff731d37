/*
 * Decodes the byte array that dataLoader.a returns for a URL into a Bitmap subsampled toward a
 * target size in dp, and the Context overload only supplies the display density. Decoding runs
 * twice: first for the bounds alone, then for the pixels, using a sample size derived from those
 * bounds.
 */
package com.yandex.metrica.push.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.yandex.metrica.push.impl.H0;
import com.yandex.metrica.push.impl.I0;

public class BitmapLoader {

    /**
     * Any dp target of zero or below, such as this -1, leaves that axis at ratio 1.
     */
    public static final float UNDEFINED_WIDTH = -1;
    public static final float UNDEFINED_HEIGHT = -1;

    private final H0 dataLoader;

    public BitmapLoader(Context context) {
        this.dataLoader = new I0(context).a();
    }

    public Bitmap get(Context context, String url, float targetWidthDp, float targetHeightDp) throws Exception {
        final float density = context.getResources().getDisplayMetrics().density;
        return get(url, density, targetWidthDp, targetHeightDp);
    }

    public Bitmap get(String url, float density, float targetWidthDp, float targetHeightDp) throws Exception {
        float targetWidthPx = targetWidthDp * density;
        float targetHeightPx = targetHeightDp * density;

        byte[] data = dataLoader.a(url);
        if (data == null) {
            return null;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        float scaleX = targetWidthDp > 0f ?
                options.outWidth / targetWidthPx :
                1f;
        float scaleY = targetHeightDp > 0f ?
                options.outHeight / targetHeightPx :
                1f;
        // Example: an 800x600 image with a 100x100 dp target at density 2 gives 200x200 px and
        // ratios 4 and 3, so inSampleSize becomes 4 and the decoded bitmap is 200x150.
        float scale = Math.max(scaleX, scaleY);
        options.inJustDecodeBounds = false;
        options.inSampleSize = Math.round(scale);

        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }
}
