package app.transfer.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.ViewGroup
import android.widget.TextView

/**
 * Fades the start text out, swaps the text, then fades the end text back in.
 */
class TextTransition : D2.r_2() {

    /**
     * f and i must store under the same key that ValueSwapListener reads in mode 1.
     */
    override fun f(values: D2.z_2) {
        val view = values.b
        if (view is TextView) {
            val map = values.a
            map["ru.yandex.metro:ChangeText:text"] = view.text
        }
    }

    override fun i(values: D2.z_2) {
        val view = values.b
        if (view is TextView) {
            val map = values.a
            map["ru.yandex.metro:ChangeText:text"] = view.text
        }
    }

    override fun m(sceneRoot: ViewGroup, startValues: D2.z_2?, endValues: D2.z_2?): Animator? {
        // No animation unless both value sets exist and both views are TextViews.
        if (startValues == null || endValues == null) return null
        val startView = startValues.b
        if (startView is TextView) {
            val endView = endValues.b
            if (endView is TextView) {
                val set = AnimatorSet()
                val alpha = ViewProperties.alpha
                val fade = ViewProperties.alpha
                // The listener is on the fade-out, so the text changes while the view is fully
                // transparent.
                val animator = ObjectAnimator.ofFloat(startView, fade, 0.0f)
                animator.addListener(
                    ValueSwapListener(
                        startView,
                        startValues,
                        endView,
                        endValues,
                        1
                    )
                )
                set.playSequentially(
                    animator,
                    ObjectAnimator.ofFloat(endView, fade, 1.0f)
                )
                return set
            }
        }
        return null
    }

    override fun q(): Long = d / 2
}
