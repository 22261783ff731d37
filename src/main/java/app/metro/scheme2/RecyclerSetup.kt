package app.metro.scheme2

import android.animation.ObjectAnimator
import android.view.View

/** List rows' animations (`app.reactive.MultiCaseFunction` kind 13 calls it). */
object RecyclerSetup {
    /** Turns [view] from [from] to [to] degrees. */
    @JvmStatic
    fun animateRotation(view: View, from: Float, to: Float) {
        ObjectAnimator.ofFloat(view, View.ROTATION, from, to).start()
    }
}
