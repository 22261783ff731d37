/*
 * Logs an SDK banner event through CommonUtils.logAdEvent with the result's page id and the
 * placement's source number. caseIndex 0 sends event code 2, which AdsActionFunction uses on
 * click. Any other index sends code 1, which is used on show.
 */
package route.ad.overtop

import app.lambdas.AdResult
import app.lambdas.BannerAdResult
import app.utils.CommonUtils
import io.reactivex.functions.Action

internal class AdsLogRunnable(
        private val state: AdResult,
        private val presenter: OverTopBannerPresenter,
        private val caseIndex: Int
) : Action {
    override fun run() {
        when (caseIndex) {
            0 -> {
                // state must be a BannerAdResult; any other AdResult throws ClassCastException
                // when run executes.
                val advertPageId = (state as BannerAdResult).advertPageId
                CommonUtils.logAdEvent(
                        2,
                        OverTopBannerPresenter.sourceNumber(presenter.source),
                        advertPageId
                )
            }
            else -> {
                val advertPageId = (state as BannerAdResult).advertPageId
                CommonUtils.logAdEvent(
                        1,
                        OverTopBannerPresenter.sourceNumber(presenter.source),
                        advertPageId
                )
            }
        }
    }
}
