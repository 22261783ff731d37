package routing

import app.parcel.GeoObject2
import com.yandex.mapkit.transport.taxi.RideInfo
import com.yandex.mapkit.transport.taxi.RideInfoSession
import com.yandex.runtime.Error
import com.yandex.runtime.network.NetworkError
import io.reactivex.MaybeEmitter

/**
 * Turns the ride info callbacks into one emitter result, as advert.BitmapListenerAdapter does for
 * pictures: the ride's info, none without a network, else the error (app.events.DispatchTask's taxi
 * request hands it the ride's ends and the request's emitter). [from] and [to] are the ride's ends
 * the info is for.
 */
class RideInfoListener(
    val from: GeoObject2,
    val to: GeoObject2,
    private val emitter: MaybeEmitter<Any>,
) : RideInfoSession.RideInfoListener {
    override fun onRideInfoReceived(rideInfo: RideInfo) {
        emitter.onSuccess(rideInfo)
    }

    override fun onRideInfoError(error: Error) {
        if (error is NetworkError) emitter.onComplete() else emitter.onError(IllegalStateException(error.toString()))
    }
}
