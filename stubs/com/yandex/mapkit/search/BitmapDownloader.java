// Stand-in for the maker's map SDK's picture downloader (the ad banners' pictures, an ad service
// not rebuilt): nothing is fetched; each request is answered at once with a plain square
// placeholder picture, 48 dp at the asked scale.
package com.yandex.mapkit.search;

import android.graphics.Bitmap;
import android.graphics.Color;

public final class BitmapDownloader {
    BitmapDownloader() {}

    public BitmapSession requestBitmap(String id, float scale, BitmapSession.BitmapListener listener) {
        BitmapSession session = new BitmapSession();
        int size = Math.max(1, Math.round(48 * scale));
        Bitmap picture = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.LTGRAY);
        listener.onBitmapReceived(picture);
        return session;
    }
}
