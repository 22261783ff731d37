package app.about

import app.presenter.LifecyclePresenter
import org.joda.time.DateTime

class AboutPresenter(
    val deviceInfoProvider: DeviceInfoProvider,
    val navigator: AboutCallbacks,
    val clipboardHelper: ClipboardHelper,
    val rateAppScreenOpener: RatingPrompter,
    override val statusBarController: StatusBarController
) : LifecyclePresenter<AboutViewState, AboutView>(AboutViewState("3.7.9", DateTime(1789998027159L), "25685", false)) {
    /**
     * Gets one event per icon tap, which are then grouped into batches of five.
     */
    val pendingEvents = CardPositionTracker<Any>()

    /**
     * The appear action is added first, so it runs before any intent subscription.
     */
    override fun handleLifecycleEvent(sink: LifecycleSink) {
        sink.add(LazyAction(3, AboutActionRunnable(this, 1)))
        sink.add(IntentSubscription(viewIntent(BackIntentProperty), FunctionAdapter(15, AboutActionMapper(this, 0)), 1))
        sink.add(IntentSubscription(viewIntent(AnswersIntentProperty), FunctionAdapter(16, AboutActionMapper(this, 5)), 1))
        // License clicks pass through a consumer before mapping. Its error and completion handlers
        // do nothing.
        sink.add(
            IntentSubscription(
                ObservableSideEffect(
                    viewIntent(LicenseIntentProperty),
                    FunctionAdapter(17, IntentConsumer(12)),
                    RxHelpers.EMPTY_CONSUMER,
                    RxHelpers.EMPTY_ACTION
                ),
                FunctionAdapter(18, AboutActionMapper(this, 6)),
                1
            )
        )
        sink.add(IntentSubscription(viewIntent(PrivacyPolicyIntentProperty), FunctionAdapter(11, AboutActionMapper(this, 1)), 1))
        sink.add(IntentSubscription(viewIntent(AboutInfoIntentProperty), FunctionAdapter(14, AboutActionMapper(this, 4)), 1))
        // Every fifth tap on the app icon requests the device info
        val deviceInfo = combineWith(
            MappedObservable(pendingEvents.buffer(5, 5), FunctionAdapter(12, AboutActionMapper(this, 2)), 3),
            SwitchFunction2(14, this)
        )
        // Each device-info result is then combined with a two-second timer.
        sink.add(IntentSubscription(deviceInfo, FunctionAdapter(13, AboutActionMapper(this, 3)), 1))
    }
}
