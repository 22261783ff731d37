// The kinds of app.animation.TargetAnimatorListener that nothing in the program makes: library
// listeners that R8 merged into the class (material's transformation and hide-on-scroll behaviors,
// appcompat's action bar overlay, the sign-in library's views), the animation callbacks and the
// view-reset constructor (9). They read classes missing from the tree, so this stays out of the
// build (README, "Files out of the build").
package app.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import androidx.appcompat.widget.ActionBarOverlayLayout
import animcallbacks.AnimationCallbacks
import animholder.AnimatorHolder
import checkanimation.CheckAnimationController
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.transformation.ExpandableTransformationBehavior
import com.yandex.passport.internal.ui.base.f_2
import com.yandex.passport.internal.widget.ErrorView
import java.util.WeakHashMap
import swipe.SwipeableView
import transition.TransitionRunner
import viewsupport.AccessibilityHelper

/**
 * Shared animator listener; [kind] selects what is done with [target].
 **/
class TargetAnimatorListenerMerged(val kind: Int, val target: Any) : AnimatorListenerAdapter() {

    /**
     * Uses kind 9: when the animation ends, the view's vertical offset and clip bounds are reset.
     */
    constructor(view: View) : this(
        9,
        view
    )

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

            4 -> f_2.f(tg as f_2)
            5 -> {
                tg as ErrorView
                tg.p = true
                val it = tg.o.iterator()
                while (it.hasNext()) it.next().invoke()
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

            9 -> {
                (tg as View).translationY = 0f
                val viewMap: WeakHashMap<*, *> = AccessibilityHelper.viewMap
                tg.clipBounds = null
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
