package coil

import android.content.Context
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.ImageResult

/**
 * Stand-in for Coil, the image loading library (not served): the loader of [imageLoader]. The
 * images the sign-in rows ask for (avatars, badge icons) are the sign-in service's, which is not
 * rebuilt: the loader fetches nothing and shows each request's placeholder in its target.
 */
object Coil {
    private val loader = ImageLoader()

    @JvmStatic
    fun imageLoader(@Suppress("UNUSED_PARAMETER") context: Context): ImageLoader = loader
}

class ImageLoader {
    /** Shows [request]'s placeholder in its target, as a request whose image is still to come. */
    fun enqueue(request: ImageRequest) {
        val target = request.target ?: return
        val placeholder = request.placeholderRes?.let { request.context.getDrawable(it) }
        target.onStart(placeholder)
    }

    /** Coil's awaited load (`push/PushLoadContinuation`): nothing is fetched, so the answer is the request's failure, with its error drawable. */
    suspend fun execute(request: ImageRequest): ImageResult =
        ErrorResult(request.errorRes?.let { request.context.getDrawable(it) }, request, IllegalStateException("No image is loaded in this build"))
}

/** Coil's `ImageLoader(context)`, a new loader for [context]. */
fun ImageLoader(@Suppress("UNUSED_PARAMETER") context: Context): ImageLoader = ImageLoader()
