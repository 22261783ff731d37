package mapkit

import com.yandex.mapkit.MapKit
import io.reactivex.Observable

class MapKitHolder(val mapKit: MapKit) {

    /**
     * Built once per holder; mapKit is already set here because constructor properties initialize
     * first. Each subscription starts the map kit, and disposing it stops the map kit again.
     */
    val stateFlow: Observable<Any> = Observable.create { emitter ->
        mapKit.onStart()
        emitter.setCancellable { mapKit.onStop() }
    }

}
