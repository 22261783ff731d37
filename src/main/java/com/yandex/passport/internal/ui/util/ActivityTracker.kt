/*
 * Tracks which activity is on top and publishes changes as flows, registering itself for the
 * application's lifecycle callbacks at construction. Activities are held as weak references in a
 * list: post-resume adds one and pause removes it. After each change a coroutine is launched in
 * the lazily supplied scope, and it emits getTopActivity() into activityFlow. Destroy emits the
 * activity itself into destroyedFlow. The list, scope and flows are built lazily, on first use,
 * and the unchecked casts rely on each lazy producing the type it is cast to.
 */
package com.yandex.passport.internal.ui.util

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.yandex.passport.internal.filter.RegexFilter
import com.yandex.passport.internal.ui.bouncer.roundabout.Binder2
import com.yandex.passport.internal.ui.sloth.webcard.WebcardSupplier
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

@Suppress("UNCHECKED_CAST")
class ActivityTracker(context: Context, exceptionHandler: CoroutineExceptionHandler) :
    Application.ActivityLifecycleCallbacks {

    init {
        (context.applicationContext as Application).registerActivityLifecycleCallbacks(this)
    }

    private val scope = lazy(WebcardSupplier(exceptionHandler))

    private val activities = lazy(RegexFilter(24))

    /**
     * Used as a MutableStateFlow<Activity?>, so emitting the same top activity twice in a row
     * notifies collectors only once.
     */
    @JvmField
    internal val activityFlow = lazy(ActivityFlowFactory(this, 0))

    private val foregroundFlow = lazy(ActivityFlowFactory(this, 1))

    /**
     * Used as a MutableSharedFlow<Activity> that carries each destroyed activity.
     */
    @JvmField
    internal val destroyedFlow = lazy(RegexFilter(25))

    init {
        // Created but never read
        lazy(ActivityFlowFactory(this, 2))
    }

    // Most recently resumed activity that has not been collected yet
    fun getTopActivity(): Activity? {
        val references = activities.value as List<WeakReference<Activity>>
        // Skips references whose activity has been collected. For [A, B(cleared)] the result is A,
        // and an empty list gives null.
        return references.lastOrNull { it.get() != null }?.get()
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
    }

    /**
     * Emission is launched rather than done inline because MutableSharedFlow.emit may suspend, and
     * a lifecycle callback cannot.
     */
    override fun onActivityDestroyed(activity: Activity) {
        (scope.value as CoroutineScope).launch { emitActivityDestroyed(activity) }
    }

    /**
     * The paused activity leaves the list before the emit coroutine runs, so the top activity read
     * there no longer includes it.
     */
    override fun onActivityPaused(activity: Activity) {
        (activities.value as MutableList<WeakReference<Activity>>).removeAll(Binder2(11, activity) as (WeakReference<Activity>) -> Boolean)
        (scope.value as CoroutineScope).launch { emitActivityPaused() }
    }

    /**
     * Adding here, after the activity's own onResume, makes it the last entry and so the new top
     * activity.
     */
    override fun onActivityPostResumed(activity: Activity) {
        (activities.value as MutableList<WeakReference<Activity>>).add(WeakReference(activity))
        (scope.value as CoroutineScope).launch { emitActivityPostResumed() }
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }
}
