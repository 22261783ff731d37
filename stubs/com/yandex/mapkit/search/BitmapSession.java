// Stand-in for the maker's map SDK: one picture request of a BitmapDownloader, which its listener
// hears from.
package com.yandex.mapkit.search;

import android.graphics.Bitmap;
import com.yandex.runtime.Error;

public final class BitmapSession {
    public interface BitmapListener {
        void onBitmapReceived(Bitmap bitmap);

        void onBitmapError(Error error);
    }

    BitmapSession() {}

    /** Nothing to stop: the stand-in answers each request at once. */
    public void cancel() {
    }
}
