package app.card

import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.CompletableSource
import route.ad.overtop.OverTopBannerPresenter

/**
 * What follows a closing step, R8-merged into one class; [kind] picks it. Kind 1: a banner closed
 * ([target], its presenter): its placement's timer starts again.
 */
class CleanupAction(private val target: Any, private val kind: Int) : CompletableSource {
    override fun subscribe(observer: CompletableObserver) {
        Completable.fromAction {
            when (kind) {
                1 -> (target as OverTopBannerPresenter).let { it.adAvailabilityUseCase.availabilities[it.source]?.markShown() }
                else -> throw AssertionError(kind)
            }
        }.subscribe(observer)
    }
}
