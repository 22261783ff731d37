// Stand-in for the Facebook SDK's activity callbacks of its app events tracker (the SDK is not
// here): the current activity and the count of started ones are kept, and a session starts when
// the first activity resumes.
package app.events.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.recyclerview.widget.b_2
import java.lang.ref.WeakReference

internal class LifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        ActivityLifecycleTracker.activityCount.incrementAndGet()
    }

    override fun onActivityResumed(activity: Activity) {
        ActivityLifecycleTracker.cancelInactivityTimeout()
        ActivityLifecycleTracker.currentActivity = WeakReference(activity)
        if (ActivityLifecycleTracker.currentSession == null) {
            ActivityLifecycleTracker.currentSession = b_2()
            ActivityLifecycleTracker.sessionNumber++
        }
        ActivityLifecycleTracker.lastActivityTime = System.currentTimeMillis()
    }

    override fun onActivityPaused(activity: Activity) {
        ActivityLifecycleTracker.lastActivityTime = System.currentTimeMillis()
    }

    override fun onActivityStopped(activity: Activity) {
        ActivityLifecycleTracker.activityCount.decrementAndGet()
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        if (ActivityLifecycleTracker.currentActivity?.get() === activity) ActivityLifecycleTracker.currentActivity = null
    }
}
