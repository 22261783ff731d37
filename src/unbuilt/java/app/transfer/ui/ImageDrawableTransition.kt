package app.transfer.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.ViewGroup
import android.widget.ImageView

/**
 * Shrinks the start image to shrinkScale, swaps the drawables, then grows the end image back to
 * full size.
 */
class ImageDrawableTransition : D2.r_2() {

    /**
     * Scale reached at the swap point; at 0.2 a small image is still visible there.
     */
    val shrinkScale = 0.2f

    /**
     * f and i must store under the same key that ValueSwapListener reads in mode 0.
     */
    override fun f(values: D2.z_2) {
        val view = values.b
        if (view is ImageView) {
            val map = values.a
            map["ru.yandex.metro:ChangeImageViewDrawable:drawable"] = view.drawable
        }
    }

    override fun i(values: D2.z_2) {
        val view = values.b
        if (view is ImageView) {
            val map = values.a
            map["ru.yandex.metro:ChangeImageViewDrawable:drawable"] = view.drawable
        }
    }

    override fun m(sceneRoot: ViewGroup, startValues: D2.z_2?, endValues: D2.z_2?): Animator? {
        // No animation unless both value sets exist and both views are ImageViews.
        if (startValues == null || endValues == null) return null
        val startView = startValues.b
        if (startView is ImageView) {
            val endView = endValues.b
            if (endView is ImageView) {
                val set = AnimatorSet()
                // The listener is on the shrink animator, so the swap happens as the shrink ends
                // and before the grow starts.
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
                set.playSequentially(
                    animator,
                    ObjectAnimator.ofFloat(endView, ScaleProperty, 1.0f)
                )
                return set
            }
        }
        return null
    }

    override fun q(): Long = d / 2
}
