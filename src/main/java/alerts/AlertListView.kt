package alerts

import io.reactivex.Observable

/** What the alert list card's view tells its presenter: taps on its close button. */
interface AlertListView {
    fun close(): Observable<Unit>
}
