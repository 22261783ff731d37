/*
 * Turns a Uri into a cache key string; android.resource Uris get the current night-mode bits
 * appended, so day and night variants of one resource key apart.
 */
package image.cachekey

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import image.cachekey.b_2
import g3.n_2

class AndroidResourceKeyer : b_2 {
    override fun a(data: Any, context: n_2): String {
        val uri = data as Uri
        return if (uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            val resource = uri.toString()
            val night = context.a.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            "$resource-$night"
        } else {
            uri.toString()
        }
    }
}
