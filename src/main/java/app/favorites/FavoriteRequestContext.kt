package app.favorites

import com.yandex.metrokit.scheme_manager.SchemeFavouritesManager
import io.reactivex.Single

/**
 * The scheme's favourites as the station card's favourite requests read them: [storage] gives the
 * favourites kept under [key].
 */
class FavoriteRequestContext(val storage: Storage, val key: String) {

    fun interface Storage {
        fun read(key: String): Single<SchemeFavouritesManager>
    }
}
