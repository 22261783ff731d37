/*
 * Transition that swaps an ImageView's drawable by shrinking and regrowing it. Both capture
 * methods record the drawable under one key. createAnimator chains a shrink to shrinkScale with a
 * grow back to 1. ValueSwapListener in mode 0 restores the old drawable when the shrink starts and
 * sets the new one when it ends.
 */
package app.transfer.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.ViewGroup
import androidx.transition.Transition
import androidx.transition.TransitionValues
import android.widget.ImageView

class ImageDrawableTransition : Transition() {

    /**
     * The scale the view shrinks to, at 20% of full size, before the drawable is swapped.
     */
    val shrinkScale = 0.2f

    /**
     * captureStartValues and captureEndValues must store under the same key that ValueSwapListener reads in mode 0.
     */
    override fun captureStartValues(values: TransitionValues) {
        val view = values.view
        if (view is ImageView) {
            val map = values.values
            map["ru.yandex.metro:ChangeImageViewDrawable:drawable"] = view.drawable
        }
    }

    override fun captureEndValues(values: TransitionValues) {
        val view = values.view
        if (view is ImageView) {
            val map = values.values
            map["ru.yandex.metro:ChangeImageViewDrawable:drawable"] = view.drawable
        }
    }

    override fun createAnimator(sceneRoot: ViewGroup, startValues: TransitionValues?, endValues: TransitionValues?): Animator? {
        // It gives no animation if either side was not captured, such as a view that is only
        // appearing or disappearing.
        if (startValues == null || endValues == null) return null
        val startView = startValues.view
        if (startView is ImageView) {
            val endView = endValues.view
            if (endView is ImageView) {
                val set = AnimatorSet()
                // The listener sits on the shrink only, so the drawable swap happens between the
                // two halves.
                val animator = ObjectAnimator.ofFloat(startView, ScaleProperty, shrinkScale)
                animator.addListener(
                    ValueSwapListener(
                        startView,
                        startValues,
                        endView,
                        endValues,
                        0
                    )
                )
                // The shrink and grow run one after the other, so their durations add up.
                set.playSequentially(
                    animator,
                    ObjectAnimator.ofFloat(endView, ScaleProperty, 1.0f)
                )
                return set
            }
        }
        return null
    }

    /**
     * Each half gets half the duration, so the whole swap fits the set duration. For example, 300
     * ms becomes two animators of 150 ms each. A negative (unset) duration is passed through
     * unchanged.
     */
    override fun getDuration(): Long = super.getDuration().let { if (it < 0) it else it / 2 }
}
