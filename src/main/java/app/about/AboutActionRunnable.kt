/*
 * Runs one About screen side effect through the presenter's collaborators, chosen by index. The
 * URLs come from string resources, and the privacy and license URLs are filled with the current
 * default language code.
 */
package app.about

import analytics.Analytics
import io.reactivex.functions.Action
import ru.yandex.metro.R
import java.util.Locale

/**
 * The index picks one action: a tap counted, the screen's appearance, a page opened or back.
 */
class AboutActionRunnable(private val presenter: AboutPresenter, val index: Int) : Action {
    override fun run() {
        val context = presenter.deviceInfoProvider.context
        when(index){
            // Each icon tap lands in pendingEvents, where the presenter groups the taps in fives.
            0 -> presenter.pendingEvents.onNext(Unit)
            // The appearance is reported before the rate prompt check runs.
            1 -> { Analytics.instance.reportEvent("about.appear"); presenter.rateAppScreenOpener.maybeShowRatePrompt() }
            2 -> presenter.navigator.openUrl(context.getString(R.string.about_privacy_policy_url, Locale.getDefault().language))
            3 -> presenter.navigator.openUrl(context.getString(R.string.about_answers_url))
            4 -> presenter.navigator.goBack()
            else -> presenter.navigator.openUrl(
                context.getString(
                    R.string.about_license_url,
                    Locale.getDefault().language
                )
            )
        }
    }
}
