/*
 * Each builder call only records its value for build(). build() leaves out the crossfade flag,
 * whereas Coil's builder turns crossfade into the built request's transition.
 */
package coil.request

import android.content.Context
import android.graphics.Bitmap
import coil.target.Target
import imaging.BitmapTransformer

/** Stand-in for Coil's image request (see `coil.Coil`): what to load, where it goes and how it is drawn. */
class ImageRequest private constructor(
    val context: Context,
    val data: Any?,
    val target: Target?,
    val placeholderRes: Int?,
    val errorRes: Int?,
    val diskCacheKey: String?,
    val memoryCacheKey: String?,
    val transformations: List<BitmapTransformer>,
    val bitmapConfig: Bitmap.Config,
) {
    class Builder(private val context: Context) {
        private var data: Any? = null
        private var target: Target? = null
        private var placeholder: Int? = null
        private var error: Int? = null
        private var diskCacheKey: String? = null
        private var memoryCacheKey: String? = null
        private var transformations: List<BitmapTransformer> = emptyList()
        private var bitmapConfig = Bitmap.Config.ARGB_8888
        private var crossfade = false

        fun data(data: Any?) = apply { this.data = data }
        fun target(target: Target) = apply { this.target = target }
        fun placeholder(drawableRes: Int) = apply { placeholder = drawableRes }
        fun error(drawableRes: Int) = apply { error = drawableRes }
        fun diskCacheKey(key: String?) = apply { diskCacheKey = key }
        fun memoryCacheKey(key: String?) = apply { memoryCacheKey = key }
        fun transformations(vararg transformations: BitmapTransformer) = apply { this.transformations = transformations.toList() }
        fun bitmapConfig(config: Bitmap.Config) = apply { bitmapConfig = config }

        /** Whether a loaded image fades in over the placeholder; nothing loads here, so it is only kept. */
        fun crossfade(enable: Boolean) = apply { crossfade = enable }

        fun build() = ImageRequest(context, data, target, placeholder, error, diskCacheKey, memoryCacheKey, transformations, bitmapConfig)
    }
}
