package ads

import android.graphics.Bitmap
import io.reactivex.Maybe

/**
 * Written (no file holds it; `app.reactive.MultiCaseFunction` kind 3 reads it): loads an ad's banner
 * image by its id; empty when there is none.
 */
interface AdClient {
    fun loadBanner(bannerId: String): Maybe<Bitmap>
}
