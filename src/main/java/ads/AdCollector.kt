package ads

import app.parcel.GeoPointData
import com.gojuno.koptional.Optional
import io.reactivex.functions.Function3

/**
 * A layer's ads, whether they are shown and the user's last known place (an Optional, as
 * AuthByTrackCallable 10 reads it), taken together (R8's collector in SwitchLambda 0).
 */
internal class AdCollector : Function3<List<Any>, Boolean, Any, Triple<List<Any>, Boolean, GeoPointData?>> {
    override fun apply(ads: List<Any>, shown: Boolean, place: Any): Triple<List<Any>, Boolean, GeoPointData?> =
        Triple(ads, shown, (place as Optional<*>).toNullable() as GeoPointData?)
}
