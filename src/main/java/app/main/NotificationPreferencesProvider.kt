/*
 * Exposes the notifications preference: the read streams values from PreferencesProvider under the
 * configured notifications key and maps each one through an adapter built around this provider,
 * while the write goes through setPreference.
 */
package app.main

import androidx.core.app.NotificationManagerCompat
import app.ad.screen.LambdaDispatcher
import app.di.factory.MultiFunctionAdapter
import io.reactivex.Completable
import io.reactivex.Observable

class NotificationPreferencesProvider(
    val notificationManager: NotificationManagerCompat,
    val preferencesProvider: PreferencesProvider
) {
    @Suppress("UNCHECKED_CAST")
    fun observeNotificationsEnabled(): Observable<Boolean> {
        val key = preferencesProvider.defaultPreferences.notificationsKey
        val source = preferencesProvider.observePreference(key)
        val r = LambdaDispatcher(12, this)
        val h = MultiFunctionAdapter(27, r)
        // The adapter is untyped, so the mapped stream is cast to Observable<Boolean> without any
        // runtime check of the emitted items.
        return source.map(h) as Observable<Boolean>
    }

    /** Stores the notifications preference. */
    fun setNotificationsEnabled(enabled: Boolean): Completable =
        preferencesProvider.setPreference(preferencesProvider.defaultPreferences.notificationsKey, enabled)
}
