package app.settings

import app.external.ExternalNavigator
import navigation.NavigatorAction
import rateapp.NonBlockingDialogType

/** The rate-app dialog that the settings show (PanelTask 4): the review dialog on the back stack. */
class RateAppScreen(private val navigator: PanelHost) {
    fun show() {
        val links = navigator as ExternalNavigator
        links.post(NavigatorAction(links, NonBlockingDialogType.REVIEW, 28))
    }
}
