package coil.request

import android.graphics.drawable.Drawable

/** Stand-in for Coil's result of an awaited request (see `coil.ImageLoader.execute`): its drawable and its request. */
sealed class ImageResult {
    abstract val drawable: Drawable?
    abstract val request: ImageRequest
}

/** Coil's failed result: the request's error drawable and why it failed. */
class ErrorResult(
    override val drawable: Drawable?,
    override val request: ImageRequest,
    val throwable: Throwable,
) : ImageResult()
