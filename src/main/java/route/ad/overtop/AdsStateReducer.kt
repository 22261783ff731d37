/*
 * Reduces the banner view state with a second input. caseIndex 0 ignores the second argument and
 * sets loading to LOADING. Any other index replaces the content from an Optional ad result: a
 * MapKit result becomes picture plus disclaimer, and a banner result becomes AdsSdk in state NEW
 * with the presenter's viewStateLogger as listener. An empty Optional gives null content.
 */
package route.ad.overtop

import app.lambdas.AdResult
import app.lambdas.BannerAdResult
import app.lambdas.MapKitAdResult
import com.gojuno.koptional.Optional

internal class AdsStateReducer(
        private val presenter: OverTopBannerPresenter,
        private val caseIndex: Int
) : (Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?): Any? {
        val oldState = first as OverTopBannerViewState
        return when (caseIndex) {
            0 -> {
                OverTopBannerPresenter.withLoadingState(oldState, AdLoadState.LOADING)
            }
            else -> {
                // A second argument that is not an Optional, or holds a non-AdResult, throws
                // ClassCastException.
                val content = ((second as Optional<*>).toNullable() as AdResult?)
                        .let {
                            when (it) {
                                null -> null
                                is MapKitAdResult -> MapKit(
                                        it.picture,
                                        it.ad.disclaimer)
                                is BannerAdResult -> AdsSdk(
                                        it.advertPageId,
                                        AdLoadState.NEW,
                                        it.adRequest,
                                        presenter.viewStateLogger)
                            }
                        }
                // Only content changes. The view state's own loading state stays as it was,
                // separate from the NEW stored inside AdsSdk.
                oldState.copy(content = content)
            }
        }
    }
}
