package app.scheme2

import app.metro.scheme2.NearestStationHandle
import com.yandex.metrokit.scheme.data.NearestStation
import io.reactivex.ObservableEmitter

/** Hands each update of the prompt's nearest stations to the emitter, nearest first as the prompt lists them. */
class PromptStationsListener(private val emitter: ObservableEmitter<List<NearestStationHandle>>) : NearestStationsListener() {
    override fun onSearchPromptNearestStationsUpdate(nearestStations: MutableList<NearestStation>) {
        emitter.onNext(nearestStations.map(::NearestStationHandle))
    }
}
