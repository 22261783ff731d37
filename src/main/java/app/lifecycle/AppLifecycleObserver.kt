/*
 * Turns Android activity callbacks and memory callbacks into app-level lifecycle events and
 * analytics reports. Activity create, destroy, start and stop callbacks move two counters, and the
 * counters' transitions emit ON_FOREGROUND, ON_BACKGROUND and ON_TERMINATE through the tracker
 * exposed as lifecycleEvents. The first created activity also emits ON_INIT and records the
 * initial layout in ScreenMetrics. Each later creation compares its layout with the stored one and
 * reports any change. Trim levels are folded into a three-step pressure level plus a background
 * flag and reported.
 */
package app.lifecycle

import analytics.Analytics
import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.res.Configuration
import android.os.Bundle
import app.android.util.isTablet
import tracking.CardPositionTracker
import app.log.Logger2

class AppLifecycleObserver : Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {

    /**
     * Assigned in the first onActivityCreated and only read after that point, so the lateinit is
     * always set when it is used.
     */
    private lateinit var metricsLogging: ScreenMetrics

    /**
     * Once set to true it never resets, so ON_INIT is emitted once per observer, even if the
     * created count later drops back to zero.
     */
    private var isInitialized: Boolean = false
    /**
     * Counts activities created but not yet destroyed; ON_TERMINATE fires when a destroy brings it
     * to zero.
     */
    private var createdActivityCount: Int = 0
    /**
     * Counts activities started but not yet stopped; only its 0-to-1 and 1-to-0 transitions emit
     * events.
     */
    private var startedActivityCount: Int = 0

    private val eventTracker: CardPositionTracker = CardPositionTracker()

    /**
     * Exposes the same tracker instance, so subscribers see every event emitted below.
     */
    val lifecycleEvents: CardPositionTracker = eventTracker

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (!isInitialized) {
            isInitialized = true
            with(eventTracker) {
                emit(AppLifecycleEvent.ON_INIT)
            }
            // The initial values equal what the block below reads for the same activity, so the
            // first activity never triggers an orientation report.
            val isTablet = activity.resources.isTablet()
            val isLandscape =
                activity.resources.let { it.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE }
            metricsLogging =
                ScreenMetrics().also {
                    it.isTablet = isTablet
                    it.isLandscape = isLandscape
                }
        }
        with(eventTracker) {
            emit(AppLifecycleEvent.ON_ACTIVITY_CREATE)
        }
        with(metricsLogging) {
            val newIsTablet = activity.resources.isTablet()
            val newIsLandscape =
                activity.resources.let { it.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE }
            // Report only when the layout type or the orientation has changed since the last activity
            if ((newIsTablet != isTablet) || (newIsLandscape != isLandscape)) {
                // Example: a phone rotated from portrait gives layout_before phone, layout_after
                // phone and orientation_after landscape; the previous orientation is not sent.
                Analytics.reportEvent(
                    "application.screen.orientation",
                    hashMapOf(
                        "layout_before" to if (isTablet) "tablet" else "phone",
                        "layout_after" to if (newIsTablet) "tablet" else "phone",
                        "orientation_after" to if (newIsLandscape) "landscape" else "portrait"
                    )
                )
            }
            // Storing the new values makes the next activity compare against this one rather than
            // the first.
            isTablet = newIsTablet
            isLandscape = newIsLandscape
        }
        ++createdActivityCount
    }

    override fun onActivityDestroyed(activity: Activity) {
        with(eventTracker) {
            emit(AppLifecycleEvent.ON_ACTIVITY_DESTROY)
        }

        // With two live activities, the first destroy leaves 1 and emits nothing; the second
        // leaves 0 and emits ON_TERMINATE.
        --createdActivityCount
        if (createdActivityCount == 0) {
            with(eventTracker) {
                emit(AppLifecycleEvent.ON_TERMINATE)
            }
        }
    }

    override fun onActivityStarted(activity: Activity) {
        ++startedActivityCount
        // A start that arrives while another activity is still started only raises the count and
        // emits nothing.
        if (startedActivityCount == 1) {
            with(eventTracker) {
                emit(AppLifecycleEvent.ON_FOREGROUND)
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        --startedActivityCount
        if (startedActivityCount == 0) {
            with(eventTracker) {
                emit(AppLifecycleEvent.ON_BACKGROUND)
            }
        }
    }

    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onConfigurationChanged(newConfig: Configuration) = Unit

    /**
     * Treated as TRIM_MEMORY_COMPLETE, so it is reported as critical with background true.
     */
    override fun onLowMemory() {
        onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE)
    }

    /**
     * Running levels report with background false, and background levels report with background
     * true. UI_HIDDEN and unknown levels return early without sending any report.
     */
    override fun onTrimMemory(level: Int) {
        var memoryPressureLevel: MemoryPressureLevel
        var isBackgrounded = false
        when (level) {
            ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE -> {
                memoryPressureLevel = MemoryPressureLevel.MODERATE
            }
            ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW -> {
                memoryPressureLevel = MemoryPressureLevel.LOW
            }
            ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL -> {
                memoryPressureLevel = MemoryPressureLevel.CRITICAL
            }
            ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN -> {
                // Hiding the UI carries no memory pressure here, so nothing is reported.
                return
            }
            ComponentCallbacks2.TRIM_MEMORY_BACKGROUND -> {
                isBackgrounded = true
                memoryPressureLevel = MemoryPressureLevel.LOW
            }
            ComponentCallbacks2.TRIM_MEMORY_MODERATE -> {
                isBackgrounded = true
                memoryPressureLevel = MemoryPressureLevel.MODERATE
            }
            ComponentCallbacks2.TRIM_MEMORY_COMPLETE -> {
                isBackgrounded = true
                memoryPressureLevel = MemoryPressureLevel.CRITICAL
            }
            else -> {
                // Unknown levels are only logged; the early return keeps memoryPressureLevel from
                // being read unassigned.
                Logger2.logMessage("Undefined memory pressure level: $level")
                return
            }
        }

        // Example: TRIM_MEMORY_MODERATE sends level moderate and background true.
        Analytics.reportEvent("application.memory-pressure", hashMapOf(
                "level" to
                        when (memoryPressureLevel) {
                            MemoryPressureLevel.LOW -> "low"
                            MemoryPressureLevel.MODERATE -> "moderate"
                            MemoryPressureLevel.CRITICAL -> "critical"
                        },
                "background" to isBackgrounded.toString()
        ))
    }

    private enum class MemoryPressureLevel {
        LOW,
        MODERATE,
        CRITICAL
    }
}
