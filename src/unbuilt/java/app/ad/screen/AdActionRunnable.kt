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
                val auditPixelManager = presenter.mapKitAuditPixelManager
                // Throws if the ad has no audit pixel template.
                val template = presenter.ad.auditPixelTemplate!!
                val loggedUrl = auditPixelManager.pixelFormatter.formatPixelTemplates(template)
                presenter.navigationImpl.openUrl(loggedUrl)
            }
            // Throws if the ad has no phone.
            1 -> presenter.navigationImpl.callPhone(presenter.ad.phone!!)
            2 -> presenter.navigationImpl.retryIfDenied()
            else -> {
                val navigation = presenter.navigationImpl
                val ad = presenter.ad
                // Opening client info is posted rather than run immediately.
                navigation.post { navigation.openClientInfo(ad) }
            }
        }
    }
}
