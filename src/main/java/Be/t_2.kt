package Be

import android.graphics.Bitmap
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import io.reactivex.MaybeEmitter

/**
 * A Glide bitmap load's result handed to the load's Maybe: the bitmap, or the load's error (none
 * given: no bitmap). R8's `Be.t_2`; `app.dispatch2.DispatchingListener` 1 makes it as kind 0.
 * Returns false so the target still gets the result.
 */
internal class t_2(private val emitter: MaybeEmitter<Any?>, private val kind: Int) : RequestListener<Bitmap> {
    override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        emitter.onSuccess(resource)
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
        if (e != null) emitter.onError(e) else emitter.onComplete()
        return false
    }
}
