package app.rx

import app.ratings.UpdateActionRunnable
import io.reactivex.Completable
import rateapp.RateAppCallbacks

/**
 * The rate-app dialog's flow over its navigator ([target]): the store page, or closing. [variant] 6
 * would be the recommendation survey's (NPS) flow, which stands in rateapp/RateAppDialogUncreated.kt
 * (with its references use case and whether the survey was done), out of the build.
 */
class RateAppFlow(
    val variant: Int,
    @JvmField val target: RateAppCallbacks,
) {
    constructor(target: RateAppCallbacks) : this(0, target)

    /** Closes the dialog ("later"). */
    fun dismiss(): Completable = Completable.fromAction(UpdateActionRunnable(this, 0))
}
