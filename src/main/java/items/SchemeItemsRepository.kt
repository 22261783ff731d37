package items

import app.metro.scheme2.ServiceStationId
import app.parcel.states.LabelKind
import com.jakewharton.rxrelay2.BehaviorRelay

/**
 * The scheme's station rows, each with the route end it is labelled with (none at first).
 * Used by `advert.SchemeStepFunction` 4.
 */
class SchemeItemsRepository {
    val items: BehaviorRelay<List<Item>> = BehaviorRelay.createDefault(emptyList())

    class Item(val station: ServiceStationId) {
        var label: LabelKind? = null
    }
}
