// The kinds of app.animation.TargetAnimatorListener that nothing in the program makes: library
// listeners that R8 merged into the class (material's transformation and hide-on-scroll behaviors, 0
// and 2; appcompat's action bar overlay, 7: served libraries in the build) and the animation
// callbacks (1, 6, 8, 10, else). They read classes missing from the tree, so this stays out of the
// build (README, "Files out of the build"). The sign-in library's views (4, the sliding dialog; 5, the
// error banner) and the view reset (9, with its constructor) are in the class.
package app.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import androidx.appcompat.widget.ActionBarOverlayLayout
import animcallbacks.AnimationCallbacks
import animholder.AnimatorHolder
import checkanimation.CheckAnimationController
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.transformation.ExpandableTransformationBehavior
import swipe.SwipeableView
import transition.TransitionRunner

/**
 * Shared animator listener; [kind] selects what is done with [target].
 **/
class TargetAnimatorListenerMerged(val kind: Int, val target: Any) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        when (kind) {
            6 -> (target as AnimationCallbacks).onStart(animation)
            else -> super.onAnimationStart(animation)
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        val tg = target
        when (kind) {
            0 -> {
                (tg as ExpandableTransformationBehavior).b = null
            }

            1 -> {
                (tg as TransitionRunner).onTransitionEnd()
                // Detaches itself so that later runs of the same animator don't call
                // onTransitionEnd again.
                animation.removeListener(this)
            }

            2 -> {
                (tg as HideBottomViewOnScrollBehavior).d = null
            }

            6 -> (tg as AnimationCallbacks).onEnd()
            7 -> {
                tg as ActionBarOverlayLayout
                tg.x = null
                tg.k = false
            }

            8 -> {
                tg as AnimatorHolder
                // Clears the holder only while it still refers to this animation, so a newer
                // animator assigned meanwhile is kept.
                if (tg.animator as ValueAnimator? === animation) tg.animator = null
            }

            10 -> {
                val onSwipeOutCallback = (tg as SwipeableView).swipeOutCallback
                if (onSwipeOutCallback != null) onSwipeOutCallback()
            }

            else -> {
                tg as CheckAnimationController
                tg.checkView.isChecked = tg.targetChecked
                tg.followUpAnimator.start()
            }
        }
    }

    /**
     * Only kinds 6 and 7 react to cancel. Android calls onAnimationEnd after onAnimationCancel, so
     * the other kinds still clean up there.
     */
    override fun onAnimationCancel(animation: Animator) {
        when (kind) {
            6 -> (target as AnimationCallbacks).onCancel()
            7 -> {
                target as ActionBarOverlayLayout
                target.x = null
                target.k = false
            }

            else -> super.onAnimationCancel(animation)
        }
    }
}
