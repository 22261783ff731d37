package app.links

import android.net.Uri
import io.reactivex.Single

/** One deep link's handler: what handling [uri] gives (whether it was handled, or its result). */
interface UriHandler {
    fun handle(uri: Uri): Single<Any?>
}
