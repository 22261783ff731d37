/*
 * Transition that swaps a TextView's text by fading out and back in. Both capture methods record
 * the text under one key. createAnimator chains a fade to 0 with a fade back to 1.
 * ValueSwapListener in mode 1 puts back the old text as the fade-out starts and sets the new text
 * when it ends.
 */
package app.transfer.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.ViewGroup
import androidx.transition.Transition
import androidx.transition.TransitionValues
import android.widget.TextView

class TextTransition : Transition() {

    /**
     * captureStartValues and captureEndValues must store under the same key that ValueSwapListener reads in mode 1.
     */
    override fun captureStartValues(values: TransitionValues) {
        val view = values.view
        if (view is TextView) {
            val map = values.values
            map["ru.yandex.metro:ChangeText:text"] = view.text
        }
    }

    override fun captureEndValues(values: TransitionValues) {
        val view = values.view
        if (view is TextView) {
            val map = values.values
            map["ru.yandex.metro:ChangeText:text"] = view.text
        }
    }

    override fun createAnimator(sceneRoot: ViewGroup, startValues: TransitionValues?, endValues: TransitionValues?): Animator? {
        // It gives no animation unless both the start and end states were captured.
        if (startValues == null || endValues == null) return null
        val startView = startValues.view
        if (startView is TextView) {
            val endView = endValues.view
            if (endView is TextView) {
                val set = AnimatorSet()
                val alpha = ViewProperties.alpha
                val fade = ViewProperties.alpha
                // The listener is attached to the fade-out only, so the new text appears while the
                // view is invisible, before the fade-in.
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
                // The two fades run in sequence through ViewProperties.alpha, each for half of
                // getDuration.
                set.playSequentially(
                    animator,
                    ObjectAnimator.ofFloat(endView, fade, 1.0f)
                )
                return set
            }
        }
        return null
    }

    /**
     * Halving keeps the total at the set duration. For example, 400 ms gives 200 ms out and 200 ms
     * in. A negative (unset) value stays as it is.
     */
    override fun getDuration(): Long = super.getDuration().let { if (it < 0) it else it / 2 }
}
