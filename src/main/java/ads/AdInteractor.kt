package ads

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Scheduler
import route.ad.overtop.AdPlacement

/**
 * The interactor of the ad placemarks along a route that SwitchLambda 0 reads; nothing makes one.
 * Only the members kind 0 calls: the ad layers by placement and their loader, whether the ads are
 * shown, the scheduler the user's place is read on (R8's `settings.values`), and where the
 * placemarks go.
 */
internal interface AdInteractor {
    val repository: Repository
    val updates: Observable<Boolean>
    val settings: Scheduler

    fun makeAdObject(placemarks: AdPlacemarks)

    /** The ad layers by placement and the loader of a layer's ads. */
    interface Repository {
        val layers: Map<AdPlacement, Any>
        val loader: Loader
    }

    fun interface Loader {
        fun load(layer: Any): Maybe<List<Any>>
    }
}
