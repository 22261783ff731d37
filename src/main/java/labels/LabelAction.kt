package labels

import app.parcel.states.LabelKind
import items.SchemeItemsRepository

/** Kind 2 labels a row with the route end [label] (`advert.SchemeStepFunction` 4). */
class LabelAction(private val label: LabelKind, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(row: Any?): Any? = when (kind) {
        2 -> (row as SchemeItemsRepository.Item).label = label
        else -> throw IllegalArgumentException("No kind $kind")
    }
}
