/*
 * Holds many presenter callbacks in one function class, and each instance is fixed by caseIndex to
 * a single branch. Most branches build Completables for the cached ad result, covering audit
 * pixels, billboard show or click logs, scheme streams, SDK logging and navigation. Other branches
 * change presenter fields (initialized, cachedState), test a placement condition, or map a view
 * state to a new loading state. Cases 1, 2 and 4 and the navigation actions read cachedState, so
 * case 10 must have stored a result first or they fall through to an empty completion.
 */
package route.ad.overtop

import advert.AuditPixelRunnable
import app.card.CleanupAction
import app.dispatch4.ViewEvent
import app.external.StateMapper
import app.lambdas.AdResult
import app.lambdas.BannerAdResult
import app.lambdas.MapKitAdResult
import app.map.PanelAction
import com.gojuno.koptional.Optional
import app.scheme.update.FunctionAdapter
import io.reactivex.Completable

// Presenter callbacks; caseIndex selects which one this instance runs.
internal class AdsActionFunction(
        private val presenter: OverTopBannerPresenter,
        private val caseIndex: Int
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // The return type depends on the case: Completable for 0 to 4, 7 and 8, Boolean for 5,
        // Unit for 9 and 10, a view state for 11 and every other index, and a CleanupAction chain
        // for 6. Callers must use the type that matches the index they built.
        return when (caseIndex) {
            0 -> {
                // value must be an Optional ad result. A result that is not MapKit completes at once.
                val mapKitResult = (value as Optional<*>).toNullable() as? MapKitAdResult
                if (mapKitResult != null) {
                    // The last AuditPixelRunnable argument differs per branch: 1 here, 2 in the
                    // show case, 3 in the click case and 0 in case 4.
                    Completable.fromAction(AuditPixelRunnable(
                            presenter.mapKitAuditPixelManager, mapKitResult.ad.auditPixelItem, 1))
                } else {
                    Completable.complete()
                }
            }
            1 -> {
                // Marks this source's availability as shown before any logging. If the map has no
                // entry for the source, nothing is marked.
                presenter.adAvailabilityUseCase.availabilities[presenter.source]?.markShown()
                // Case 1 logs a show. A MapKit result merges an audit pixel and a scheme stream,
                // an SDK banner result logs through AdsLogRunnable case 1, and anything else,
                // including null, completes at once.
                val result = presenter.cachedState
                if (result is MapKitAdResult) {
                    val action1 = Completable.fromAction(AuditPixelRunnable(
                            presenter.mapKitAuditPixelManager, result.ad.auditPixelItem, 2))
                    val adsLogger = presenter.metricsLogging
                    val mapKitAd = result.ad
                    val sourceId = OverTopBannerPresenter.sourceNumber(presenter.source)
                    // This billboard log runs as soon as invoke is called, not on subscription. It
                    // is skipped when the ad has no metrics info or no geo object.
                    mapKitAd.metricsInfo?.geoObject?.let {
                        adsLogger.advertComponent.billboardLogger().logBannerShow(it, false)
                    }
                    // Stream elements pass through FunctionAdapter 23 and are then dropped, so
                    // only completion or an error reaches the merge.
                    val action2 = adsLogger.createSchemeStream(mapKitAd, sourceId).map(FunctionAdapter(23, PanelAction(3))).ignoreElement()
                    // Both Completables are subscribed together. The result completes after both
                    // finish and fails on the first error.
                    Completable.merge(listOf(action1, action2))
                } else if (result is BannerAdResult) {
                    Completable.fromAction(AdsLogRunnable(result, presenter, 1))
                } else {
                    Completable.complete()
                }
            }
            2 -> {
                // Case 2 mirrors case 1 for a click, using pixel argument 3, logBannerClick,
                // FunctionAdapter 24 and AdsLogRunnable case 0. It does not mark availability as
                // shown.
                val adResult = presenter.cachedState
                if (adResult is MapKitAdResult) {
                    val action0 = Completable.fromAction(AuditPixelRunnable(
                            presenter.mapKitAuditPixelManager, adResult.ad.auditPixelItem, 3))
                    val adsLogger = presenter.metricsLogging
                    val mapKitAd = adResult.ad
                    val sourceId = OverTopBannerPresenter.sourceNumber(presenter.source)
                    mapKitAd.metricsInfo?.geoObject?.let {
                        adsLogger.advertComponent.billboardLogger().logBannerClick(it)
                    }
                    val action1 = adsLogger.createSchemeStream(mapKitAd, sourceId).map(FunctionAdapter(24, PanelAction(4))).ignoreElement()
                    Completable.merge(listOf(action0, action1))
                } else if (adResult is BannerAdResult) {
                    Completable.fromAction(AdsLogRunnable(adResult, presenter, 0))
                } else {
                    Completable.complete()
                }
            }
            3 -> {
                // AdsActionRunnable case 1 opens the ad card, while case 8 below uses index 0 to
                // open advertiser info. Both read cachedState only when subscribed.
                Completable.fromAction(AdsActionRunnable(presenter, 1))
            }
            4 -> {
                // Only MapKit results get the audit pixel and stream; any other cached state
                // returns Completable.complete().
                val mapKitResult = presenter.cachedState as? MapKitAdResult
                if (mapKitResult != null) {
                    val action0 = Completable.fromAction(AuditPixelRunnable(
                            presenter.mapKitAuditPixelManager, mapKitResult.ad.auditPixelItem, 0))
                    val adsLogger = presenter.metricsLogging
                    // Same pattern as cases 1 and 2, but with FunctionAdapter 22 and no billboard
                    // log.
                    val action1 = adsLogger.createSchemeStream(mapKitResult.ad, OverTopBannerPresenter.sourceNumber(presenter.source)).map(FunctionAdapter(22, PanelAction(2))).ignoreElement()
                    Completable.merge(listOf(action0, action1))
                } else {
                    Completable.complete()
                }
            }
            5 -> {
                // Case 5 ignores value and is true only for the ROUTE placement while the view is
                // attached.
                presenter.source == AdPlacement.ROUTE &&
                        presenter.initialized
            }
            6 -> {
                // Applies StateMapper 4 to the current view state on subscription, then continues
                // with CleanupAction for this presenter.
                Completable.fromAction { presenter.currentState(StateMapper(4) as (OverTopBannerViewState) -> OverTopBannerViewState) }
                        .andThen(CleanupAction(presenter, 1))
            }
            7 -> {
                // Applies StateMapper 6 to the view state on subscription, with nothing chained
                // after it.
                Completable.fromAction { presenter.currentState(StateMapper(6) as (OverTopBannerViewState) -> OverTopBannerViewState) }
            }
            8 -> {
                Completable.fromAction(AdsActionRunnable(presenter, 0))
            }
            9 -> {
                // The view's events: an attached view lets banners be requested, a detached one
                // stops them.
                presenter.initialized = when (value as ViewEvent?) {
                    ViewEvent.VIEW_ATTACHED -> true
                    ViewEvent.VIEW_DETACHED -> false
                    // A null event is treated like a detach.
                    null -> false
                }
                Unit
            }
            10 -> {
                // An empty Optional stores null. A value that is not an AdResult throws
                // ClassCastException here.
                presenter.cachedState = (value as Optional<*>).toNullable() as AdResult?
                Unit
            }
            11 -> {
                (value as OverTopBannerViewState)
                        .run {
                            // Case 11 marks loading as failed. Every index not listed above,
                            // including negatives and 12 and up, marks it as succeeded.
                            OverTopBannerPresenter.withLoadingState(this, AdLoadState.FAILURE)
                        }
            }
            else -> {
                (value as OverTopBannerViewState)
                        .run {
                            OverTopBannerPresenter.withLoadingState(this, AdLoadState.SUCCESS)
                        }
            }
        }
    }
}
