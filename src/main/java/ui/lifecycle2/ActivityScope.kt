package ui.lifecycle2

import app.routing.overlay.CallbackAdapter
import androidx.lifecycle.LifecycleOwner
import io.reactivex.Observable

/**
 * Источник данных, привязанный к активити.
 */
class ActivityScope(
        activity: LifecycleOwner,
) {

    /**
     * The activity's lifecycle events, from subscription until disposal. The activity is held only
     * through this adapter, not as a field.
     */
    val activityFlow: Observable<Any> = Observable.create(CallbackAdapter(11, activity))
}
