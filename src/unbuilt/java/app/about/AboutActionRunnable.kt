package app.about

import java.util.Locale

/**
 * The index picks one action. Indices 2 and up cast navigator to ExternalLinks, so it must
 * implement it.
 */
class AboutActionRunnable(private val presenter: AboutPresenter, val index: Int) : ActionRunnable {
    override fun run() {
        when(index){
            0 -> presenter.pendingEvents.onNext(Unit)
            // Runs when the lifecycle starts: reports the appearance, then may show the rating
            // prompt.
            1 -> { Analytics.reporter.report("about.appear"); presenter.rateAppScreenOpener.maybeShowRatePrompt() }
            // The device language code, e.g. "en", is passed into the URL format string.
            2 -> (presenter.navigator as ExternalLinks).openUrl((presenter.navigator as ExternalLinks).context.getString(R.string.about_privacy_policy_url, Locale.getDefault().language))
            3 -> (presenter.navigator as ExternalLinks).openUrl((presenter.navigator as ExternalLinks).context.getString(R.string.about_answers_url))
            4 -> (presenter.navigator as ExternalLinks).retryIfDenied()
            else -> (presenter.navigator as ExternalLinks).openUrl(
                (presenter.navigator as ExternalLinks).context.getString(
                    R.string.about_license_url,
                    Locale.getDefault().language
                )
            )
        }
    }
}
