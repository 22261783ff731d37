package app.ui

import android.app.Activity

/** Written (in no file; the set-current screen's bundle extends it): what a screen's graph takes from its [activity]. */
open class ActivityComponent(val activity: Activity)
