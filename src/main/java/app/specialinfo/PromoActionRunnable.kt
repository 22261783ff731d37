/*
 * Performs one card action when its Completable runs it, reading the scheme id and web URL from
 * the presenter and calling the presenter's navigator. The share and link actions report an
 * analytics event first.
 */
package app.specialinfo

import analytics.Analytics
import io.reactivex.functions.Action

internal class PromoActionRunnable(
    private val presenter: SpecialInfoCardPresenter,
    private val actionId: Int
) : Action {

    // 0 opens the search, 1 shares, anything else opens the website
    override fun run() {
        when (actionId) {
            0 -> {
                // Only this branch sends no analytics event.
                presenter.navigator.post(presenter.info.specialSchemeId)
            }
            1 -> {
                val schemeName = presenter.info.specialSchemeId.value

                // Each run builds a new map. The event is reported before navigation, so it is
                // sent even if the navigator call throws.
                val params = HashMap<String, String>()
                params["sheme_name"] = schemeName
                Analytics.reportEvent("promo.share", params)

                presenter.navigator.share("", presenter.info.webUrl)
            }
            else -> {
                val schemeName = presenter.info.specialSchemeId.value

                val params = HashMap<String, String>()
                params["sheme_name"] = schemeName
                Analytics.reportEvent("promo.link.click", params)

                presenter.navigator.openUrl(presenter.info.webUrl)
            }
        }
    }
}
