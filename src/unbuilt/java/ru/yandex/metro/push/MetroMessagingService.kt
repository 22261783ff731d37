package ru.yandex.metro.push

import actions.Functions
import com.google.firebase.messaging.RemoteMessage
import disposable.DisposableBag
import errors.StringBuilderHelper
import exceptions.ViewUtils
import app.scheme.ActionMapper
import app.scheme.ForwardingFunction
import io.appmetrica.analytics.push.provider.firebase.AppMetricaMessagingService
import app.main.NotificationPreferencesProvider
import observers.CallbackObserver
import operators.ChooserMarker
import operators.WebAuthnIntentHolder
import app.util3.AppUtilsKt
import ru.yandex.metro.app.MetroApplication
import utils.appComponent

/**
 * Each incoming push is handed to the base service only after the notifications-enabled stream
 * emits through filter.
 */
class MetroMessagingService : AppMetricaMessagingService() {
    private val disposables = DisposableBag(0)

    /**
     * Set in onCreate and read on every message, so it must be set before the first message
     * arrives.
     */
    lateinit var pushPreferenceUseCase: NotificationPreferencesProvider

    override fun onCreate() {
        val global = MetroApplication.component
        pushPreferenceUseCase =
            appComponent()
                .dependencies
                .pushPreferenceUseCaseProvider
                .get()
    }

    override fun onDestroy() {
        super.onDestroy()

        disposables.clear()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val notificationsEnabled = pushPreferenceUseCase.observeNotificationsEnabled()
        val filter = ForwardingFunction(3, ActionMapper(3))
        // Passes the message on to the base implementation once it gets past filter.
        val onMessage = ForwardingFunction(4, { _: Any? -> super.onMessageReceived(message) })
        val onError = ForwardingFunction(5, ActionMapper(4))
        val observer = CallbackObserver(onMessage, onError, Functions.emptyAction)
        // Subscription failures are rethrown as NullPointerException
        try {
            val filterObserver = WebAuthnIntentHolder(observer, filter, 1)
            try {
                notificationsEnabled.subscribe(ChooserMarker(filterObserver))
            } catch (e: NullPointerException) {
                throw e
            } catch (e: Throwable) {
                ViewUtils.throwIfFatal(e)
                // Non-fatal failures are reported through AppUtilsKt.onError before being rethrown
                // with the original as cause.
                AppUtilsKt.onError(e)
                val npe: Throwable = NullPointerException("Actually not, but can't throw other exceptions due to RS")
                npe.initCause(e)
                throw npe
            }
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            // Failures outside the inner subscribe call are wrapped by wrapError instead.
            throw StringBuilderHelper.wrapError(e, e, "Actually not, but can't throw other exceptions due to RS", e)
        }
        // Added only after subscribe returns, so onDestroy clears it together with earlier
        // subscriptions.
        disposables.add(observer)
    }

}
