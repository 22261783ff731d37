package app.ad.screen

import io.reactivex.functions.Action

internal class AdActionRunnable(private val presenter: AdBannerViewModel, private val actionId: Int) : Action {

    /**
     * Action ids here differ from AdActionMapper's ids; any id other than 0, 1 or 2 opens client
     * info.
     */
    override fun run() {
        when (actionId) {
            0 -> {
                // The site's link is an audit pixel template: the logger fills in its macros.
                // Throws if the ad has no link (the card shows no site button then).
                val template = presenter.ad.getLink()!!
                val loggedUrl = presenter.mapKitAuditPixelManager.auditPixelLogger?.formatPixelTemplates(template) ?: template
                presenter.navigationImpl.openUrl(loggedUrl)
            }
            // Throws if the ad has no phone.
            1 -> presenter.navigationImpl.dial(presenter.ad.getPhone()!!)
            2 -> presenter.navigationImpl.goBack()
            else -> {
                val navigation = presenter.navigationImpl
                val ad = presenter.ad
                // Opening client info is posted rather than run immediately.
                navigation.post { it.openClientInfo(ad) }
            }
        }
    }
}
