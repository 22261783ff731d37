package ef

import app.di3.SchemeHolder
import com.yandex.metrokit.scheme_manager.SchemeAlertsManagerListener
import io.reactivex.CompletableEmitter

/**
 * As `ads.feed.AdsManagerListener` for the ad feed, an update of the scheme's alerts has the component
 * read them again ([SchemeHolder.defaultAlerts]) and ends the refresh (R8's `ef.b_2`;
 * `app.dispatch2.DispatchingListener`'s alerts refresh makes it with the scheme component, R8's
 * `ef.d_2`, and the refresh's emitter).
 */
internal class b_2(
    val holder: SchemeHolder,
    val refresher: CompletableEmitter,
) : SchemeAlertsManagerListener {
    override fun onAlertsUpdated() {
        holder.defaultAlerts.accept(Unit)
        refresher.onComplete()
    }
}
