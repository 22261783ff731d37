/*
 * Turns the bitmap session's callbacks into an RxJava Maybe. A received bitmap succeeds the
 * emitter, a network error completes it empty, and any other error fails it with a BitmapError
 * wrapping the original.
 */
package advert

import android.graphics.Bitmap
import bitmaperrors.BitmapError
import com.yandex.mapkit.search.BitmapSession
import com.yandex.runtime.Error
import com.yandex.runtime.network.NetworkError
import io.reactivex.MaybeEmitter

class BitmapListenerAdapter(@JvmField val emitter: MaybeEmitter<Bitmap>) : BitmapSession.BitmapListener {
    override fun onBitmapError(error: Error) {
        // Network failures complete without a bitmap instead of failing
        if (error is NetworkError) {
            emitter.onComplete()
        } else {
            emitter.onError(BitmapError(error))
        }
    }

    override fun onBitmapReceived(bitmap: Bitmap) {
        emitter.onSuccess(bitmap)
    }
}
