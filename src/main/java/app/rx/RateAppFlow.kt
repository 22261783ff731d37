package app.rx

import app.ratings.UpdateActionRunnable
import io.reactivex.Completable
import rateapp.RateAppCallbacks
import references.RateAppReferencesUseCase

/**
 * The rate-app dialog's flow over its navigator ([target]): the store page, or closing. [variant] 6
 * is the recommendation survey's (NPS) flow, with its [references] and whether the survey was done.
 */
class RateAppFlow(
    val variant: Int,
    @JvmField val target: RateAppCallbacks,
    val references: RateAppReferencesUseCase? = null,
    var surveyDone: Boolean = false,
) {
    constructor(target: RateAppCallbacks) : this(0, target)

    /** Closes the dialog ("later"). */
    fun dismiss(): Completable = Completable.fromAction(UpdateActionRunnable(this, 0))
}
