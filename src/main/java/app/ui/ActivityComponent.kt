package app.ui

import android.app.Activity

/** What a screen's graph takes from its [activity] (the set-current screen's bundle extends it). */
open class ActivityComponent(val activity: Activity)
