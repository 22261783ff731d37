/*
 * Holds process-wide state for activity lifecycle tracking. startTracking runs once: it enables a
 * feature, stores the app id and registers lifecycle callbacks on the application. The remaining
 * fields hold the session, activity count and inactivity timer. Whoever reads those fields shares
 * them. cancelInactivityTimeout clears the timer under lock.
 */
package app.events.lifecycle

import android.app.Activity
import android.app.Application
import features.FeatureRegistry
import features.SdkFeature
import features.SdkFeatures
import java.lang.ref.WeakReference
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

internal object ActivityLifecycleTracker {
  val className: String = ActivityLifecycleTracker::class.java.canonicalName ?:
      "com.facebook.appevents.internal.ActivityLifecycleTracker"

  val lock = Any()
  var appId: String? = null
  var sessionNumber: Int = 0
  var currentActivity: WeakReference<Activity>? = null

  val activityCount = AtomicInteger(0)
  val tracking: AtomicBoolean = AtomicBoolean(false)

  @Volatile
  var currentSession: androidx.recyclerview.widget.b_2? = null

  /**
   * This scheduler has one thread, so tasks submitted to it run one at a time.
   */
  val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

  @Volatile
  var inactivityFuture: ScheduledFuture<*>? = null

  var lastActivityTime: Long = 0

  // Cancels the pending scheduled task, if any.
  fun cancelInactivityTimeout() {
    synchronized(lock) {
      if (inactivityFuture != null) {
        // cancel(false) never interrupts a task that has already started, so such a task runs to
        // completion. Only a task that has not yet started is stopped.
        inactivityFuture?.cancel(false)
      }
      inactivityFuture = null
    }
  }

  // Returns the id of the current session, or null if there is none.
  fun getCurrentSessionId(): UUID? {
    if (currentSession == null) {
      return null
    }
    return currentSession?.f as UUID?
  }

  // Registers the activity lifecycle callbacks on the given application, only once.
  fun startTracking(application: Application, appId: String?) {
    // compareAndSet lets only the first call through. Later or concurrent calls return at once, so
    // callbacks are never registered twice and a later appId is ignored.
    if (!tracking.compareAndSet(false, true)) {
      return
    }

    FeatureRegistry.enable(SdkFeatures.core, SdkFeature.CodelessEvents)
    this.appId = appId

    application.registerActivityLifecycleCallbacks(LifecycleCallbacks())
  }
}
