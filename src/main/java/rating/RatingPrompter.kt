/*
 * Decides, each time it is asked, whether to post the review dialog to the navigator. The checks
 * run in a fixed order, and the first one that fails returns silently. They are an available
 * context, at least five launch events, an elapsed rate period when one is stored, a parsed
 * startup config, and a random draw under the configured probability. Launch events and
 * rate-period values are read from the two injected preference stores; nothing here writes to
 * them.
 */
package rating

import analytics.Analytics
import app.appscreens.RateAppScreenOpener
import app.external.ExternalLinks
import app.main.RateAppDependencies
import events.EventsCounter
import navigation.NavigatorAction
import platform.ContextUtils
import rateapp.NonBlockingDialogType
import startup.StartupConfigParser

import android.content.Context
import io.reactivex.Completable
import kotlin.random.Random

import com.yandex.metrokit.metrokit.startup.metro.AndroidConfig

import org.joda.time.DateTimeUtils
import org.joda.time.Duration
import org.joda.time.Instant
import org.joda.time.Interval

class RatingPrompter(
    private val context: Context,
    private val eventsCounter: EventsCounter,
    private val startupController: StartupConfigParser,
    private val masterNavigator: ExternalLinks,
    private val random: Random,
    private val rateAppPreferencesUseCase: RateAppDependencies,
) : RateAppScreenOpener {
    /** The scheme screen's rate-app request (SchemeViewModel, at each start): the prompt, maybe. */
    override fun openWhenReady(): Completable = Completable.fromAction(::maybeShowRatePrompt)

    fun maybeShowRatePrompt() {
        if (ContextUtils.isAvailable(context).not()) return

        val launchCount = eventsCounter.preferences
        val launchCountPref = launchCount.keys.launchEvents
        val pref = launchCount.store.readValue<Set<String>>(launchCountPref)
        // The launch events are a stored set, so each distinct entry counts once; four or fewer
        // means no prompt.
        if (pref.size < MIN_LAUNCH_EVENTS) return

        val currentTime = Instant()

        val deps = rateAppPreferencesUseCase
        val ratePeriodPref = deps.keys.ratePeriod
        val store = deps.store
        val ratePeriodName = store.readValue<String>(ratePeriodPref)
        // A stored name that matches no RatePeriod gives null, and a null period skips the whole
        // waiting check below.
        val period = try {
            RatePeriod.valueOf(ratePeriodName)
        } catch (e: IllegalArgumentException) {
            null
        }

        if (period != null) {
            val lastRatePeriodPassedInstantPref = deps.keys.lastRatePeriodPassedInstant
            val lastRatePeriodPassedInstantPref2 = store.readValue<Instant>(lastRatePeriodPassedInstantPref)
            val timeSource = DateTimeUtils.SYSTEM_MILLIS_PROVIDER
            val long = currentTime.millis
            var interval: Interval? = null
            // The interval is built only when the last passed instant is strictly earlier than
            // now; an equal or later instant leaves it null, and the return below then ends the
            // call.
            if (lastRatePeriodPassedInstantPref2.millis < long) {
                interval = Interval(
                    lastRatePeriodPassedInstantPref2,
                    currentTime
                )
            }
            // Whole days come from integer division: 1,209,599,000 ms, just under 14 days, gives
            // 13, which still fails the two-week check.
            val daysSinceLastRatePeriodPassed: Long? = interval?.let {
                val safeTimestampDiff = Math.subtractExact(it.endMillis, it.startMillis)

                (if (safeTimestampDiff == 0L) Duration.ZERO else Duration(
                    safeTimestampDiff
                )).millis / 86400000L
            }
            if (daysSinceLastRatePeriodPassed == null) return

            when (period) {
                RatePeriod.EVERY_2_WEEKS -> if (daysSinceLastRatePeriodPassed < 14) return
                RatePeriod.EVERY_3_MONTHS -> if (daysSinceLastRatePeriodPassed < 90) return
            }
        }

        val startupConfig = startupController.parse(startupController.controller.config) ?: return

        // nextFloat lies in [0, 1), so a probability of 0 never shows the prompt and 1 always
        // does; with 0.3, a draw of 0.25 shows it and 0.31 does not.
        val randomValue = random.nextFloat()
        val androidConfig: AndroidConfig = startupConfig.androidConfig
        androidConfig.getCommonConfig().getRatingPromptProbability()
        val shouldShowRateMeAlert = randomValue < androidConfig.getCommonConfig().getRatingPromptProbability()

        if (shouldShowRateMeAlert) {
            // The event is reported just before the dialog action is posted.
            Analytics.instance.reportEvent("application.show-rate-me-alert")
            masterNavigator.post(NavigatorAction(masterNavigator, NonBlockingDialogType.REVIEW, 28))
        }
    }

    companion object {
        private const val MIN_LAUNCH_EVENTS = 5
    }
}
