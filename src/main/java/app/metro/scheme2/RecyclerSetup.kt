package app.metro.scheme2

import android.animation.ObjectAnimator
import android.view.View

/** Written (no file holds it; `app.reactive.MultiCaseFunction` kind 13 calls it): list rows' animations. */
object RecyclerSetup {
    /** Turns [view] from [from] to [to] degrees. */
    @JvmStatic
    fun animateRotation(view: View, from: Float, to: Float) {
        ObjectAnimator.ofFloat(view, View.ROTATION, from, to).start()
    }
}
