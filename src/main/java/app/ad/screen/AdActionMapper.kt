package app.ad.screen

import io.reactivex.Completable

// Maps a view event to the completable work selected by actionId.
internal class AdActionMapper(private val presenter: AdBannerViewModel,
                              private val actionId: Int) : (Unit) -> Completable {
    /**
     * Ids 0 and unknown give runnable 2, 2 gives 0, 4 gives 1, 5 gives 3; 1 and 3 run AdActionTask's
     * logging with 0 and 1.
     */
    override fun invoke(p1: Unit): Completable = when (actionId) {
        0 -> {
            Completable.fromAction(AdActionRunnable(presenter, 2))
        }
        1 -> {
            Completable.defer(AdActionTask(presenter.ad, presenter.loggerFacade, 0))
        }
        2 -> {
            Completable.fromAction(AdActionRunnable(presenter, 0))
        }
        3 -> {
            Completable.defer(AdActionTask(presenter.ad, presenter.loggerFacade, 1))
        }
        4 -> {
            Completable.fromAction(AdActionRunnable(presenter, 1))
        }
        5 -> {
            Completable.fromAction(AdActionRunnable(presenter, 3))
        }
        else -> {
            Completable.fromAction(AdActionRunnable(presenter, 2))
        }
    }
}
