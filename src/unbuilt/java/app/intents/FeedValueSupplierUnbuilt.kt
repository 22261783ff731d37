// Kind 0 of app.intents.FeedValueSupplier, whose only creator (the start card's FeedActionFunction
// 5, in FeedActionFunctionUnbuilt.kt) is kept out as a second copy of the launcher's SchemeUpdateHolder
// (a guess: ItemMapper 27 and the presenter's schemeModel are in no file). This stays out of the build
// (README, "Files out of the build").
package app.intents

import mappers.ItemMapper
import scheme.SchemeMapping
import io.reactivex.Observable

internal fun unbuiltValue(kind: Int, target: Any?): Any? {
        return when (kind) {
            0 -> {
                val schemeModel = (target as SchemePresenter).schemeModel
                val mapper = ItemMapper(27)
                val mapping = SchemeMapping(0, mapper)
                val updates: Observable<Any?> = schemeModel.updates
                updates.switchMapCompletable(mapping)
            }
            else -> throw IllegalArgumentException("No value of kind $kind")
        }
}
