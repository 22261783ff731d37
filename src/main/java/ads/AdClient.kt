package ads

import android.graphics.Bitmap
import io.reactivex.Maybe

/**
 * Loads an ad's banner image by its id; empty when there is none (`app.reactive.MultiCaseFunction`
 * kind 3 reads it).
 */
interface AdClient {
    fun loadBanner(bannerId: String): Maybe<Bitmap>
}
