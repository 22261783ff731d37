/*
 * Handles incoming Firebase push messages by deciding, per message, whether to pass it on to the
 * base AppMetrica handler. onCreate fetches the notification-preference provider from the
 * application component. Each message then subscribes to that provider's notifications-enabled
 * stream, filters it, and calls the base handler on each value that passes. All subscriptions
 * share one CompositeDisposable, which onDestroy clears.
 */
package ru.yandex.metro.push

import io.reactivex.internal.functions.Functions
import com.google.firebase.messaging.RemoteMessage
import io.reactivex.disposables.CompositeDisposable
import app.scheme.ActionMapper
import app.scheme.ForwardingFunction
import io.appmetrica.analytics.push.provider.firebase.AppMetricaMessagingService
import app.main.NotificationPreferencesProvider
import ru.yandex.metro.app.MetroApplication

class MetroMessagingService : AppMetricaMessagingService() {
    /**
     * Collects every subscription made in onMessageReceived so that onDestroy can dispose of them
     * together.
     */
    private val disposables = CompositeDisposable()

    lateinit var pushPreferenceUseCase: NotificationPreferencesProvider

    override fun onCreate() {
        super.onCreate()
        val global = MetroApplication.component
        // Must be assigned before the first message arrives, because onMessageReceived reads it
        // and an unassigned lateinit throws on access.
        pushPreferenceUseCase =
            global
                .dependencyInjector
                .notificationPreferencesProvider
                .get()
    }

    override fun onDestroy() {
        super.onDestroy()

        // clear disposes each held subscription, so a pending preference check no longer forwards
        // its message after the service is destroyed.
        disposables.clear()
    }

    /**
     * Runs the base handler directly, without the preference check.
     */
    fun callSuperOnMessageReceived(message: RemoteMessage) = super.onMessageReceived(message)
    override fun onMessageReceived(message: RemoteMessage) {
        val notificationsEnabled = pushPreferenceUseCase.observeNotificationsEnabled()
        val filter = ForwardingFunction(3, ActionMapper(3))
        // The emitted value is ignored; the base handler receives the captured message once for
        // every emission that passes the filter.
        val onMessage = ForwardingFunction(4, { _: Any? -> super.onMessageReceived(message) })
        val onError = ForwardingFunction(5, ActionMapper(4))
        // Subscription failures are rethrown.
        val observer = notificationsEnabled.filter(filter).subscribe(onMessage, onError, Functions.EMPTY_ACTION)
        disposables.add(observer)
    }

}
