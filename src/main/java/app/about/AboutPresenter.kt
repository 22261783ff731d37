/*
 * Presents the About screen. On each lifecycle binding it wires every tap stream to an
 * AboutActionMapper index and adds the resulting work to the scope. Icon taps loop back through
 * pendingEvents and are grouped in fives. Each group fetches device info, updates the state, and
 * then starts a timer that clears the clipboard message. The state starts from a fixed
 * AboutViewState with the message off.
 */
package app.about

import app.binding.BindScope
import app.clipboard.ClipboardHelper
import app.presenter.LifecyclePresenter
import app.serialization.i_2
import app.statusbar.StatusBarController
import app.support.DeviceInfoProvider
import io.reactivex.Completable
import io.reactivex.subjects.PublishSubject
import org.joda.time.DateTime
import rating.RatingPrompter

class AboutPresenter(
    val deviceInfoProvider: DeviceInfoProvider,
    val navigator: AboutCallbacks,
    val clipboardHelper: ClipboardHelper,
    val rateAppScreenOpener: RatingPrompter,
    val statusBarController: StatusBarController
) : LifecyclePresenter<AboutViewState>(AboutViewState("3.7.9", DateTime(1789998027159L), "25685", false)) {
    /**
     * Fed by AboutActionRunnable 0. A PublishSubject replays nothing, so taps pushed while it has
     * no subscriber are not counted.
     */
    val pendingEvents: PublishSubject<Any> = PublishSubject.create()

    override fun createViewState(): StatusBarController = statusBarController

    override fun handleLifecycleEvent(scope: BindScope) {
        // Runs once per binding: it reports the appearance and checks the rate prompt.
        scope.add(Completable.fromAction(AboutActionRunnable(this, 1)))
        scope.add(intent(BackIntentProperty).flatMapCompletable { AboutActionMapper(this, 0)(it) as Completable })
        scope.add(intent(AnswersIntentProperty).flatMapCompletable { AboutActionMapper(this, 5)(it) as Completable })
        // License clicks are reported before they are mapped.
        scope.add(
            intent(LicenseIntentProperty)
                .doOnNext { i_2(12)(it) }
                .flatMapCompletable { AboutActionMapper(this, 6)(it) as Completable }
        )
        scope.add(intent(PrivacyPolicyIntentProperty).flatMapCompletable { AboutActionMapper(this, 1)(it) as Completable })
        scope.add(intent(AboutInfoIntentProperty).flatMapCompletable { AboutActionMapper(this, 4)(it) as Completable })
        // Every fifth tap on the app icon requests the device info, which goes to the clipboard
        val deviceInfo = pendingEvents.buffer(5, 5)
            .switchMapSingle { AboutActionMapper(this, 2)(it) as io.reactivex.Single<*> }
            .doOnNext { text -> updateState { app.settings.SwitchFunction2(14, this)(it, text) as AboutViewState } }
        // switchMapSingle drops a device info request still pending when the next five taps
        // arrive. Each text that gets through starts its own timer, and flatMapCompletable keeps
        // earlier timers running, so two batches close together run two timers.
        scope.add(deviceInfo.flatMapCompletable { AboutActionMapper(this, 3)(it) as Completable })
    }

    /** The text goes to the clipboard labelled "info", and the state shows that it did. */
    fun copyToClipboard(state: AboutViewState, text: String): AboutViewState {
        // Replaces whatever is on the primary clipboard.
        clipboardHelper.clipboardManager.setPrimaryClip(android.content.ClipData.newPlainText("info", text))
        // Returns a copy, and the passed state is left unchanged.
        return state.withClipboardMessage(true)
    }
}
