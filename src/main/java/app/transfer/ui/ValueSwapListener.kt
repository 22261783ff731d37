/*
 * Animator listener that swaps captured values during a transition. Mode 0 handles ImageView
 * drawables and any other mode handles TextView text. When the animation starts, it writes the
 * start value back onto the start view. When it ends, it writes the end value onto the end view,
 * so the content changes between the two halves of the transition.
 */
package app.transfer.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.drawable.Drawable
import android.view.View
import androidx.transition.Transition
import androidx.transition.TransitionValues
import android.widget.ImageView
import android.widget.TextView

class ValueSwapListener(
    private val startView: View,
    private val startValues: TransitionValues,
    private val endView: View,
    private val endValues: TransitionValues,
    private val mode: Int
) : AnimatorListenerAdapter() {

    /**
     * This sets the captured end drawable or text on the end view. The cast fails if that key was
     * not captured, since the transitions store it only for matching view types.
     */
    override fun onAnimationEnd(animation: Animator) {
        when (mode) {
            0 -> {
                val imageView = endView as ImageView
                val value = endValues.values["ru.yandex.metro:ChangeImageViewDrawable:drawable"]
                imageView.setImageDrawable(value as Drawable)
            }
            else -> {
                val textView = endView as TextView
                val value = endValues.values["ru.yandex.metro:ChangeText:text"]
                textView.text = value as CharSequence
            }
        }
    }

    /**
     * When the animation starts, the view already shows its new content from bind. This puts the
     * old value back so the first half animates the old content.
     */
    override fun onAnimationStart(animation: Animator, isReverse: Boolean) {
        when (mode) {
            0 -> {
                val imageView = startView as ImageView
                val value = startValues.values["ru.yandex.metro:ChangeImageViewDrawable:drawable"]
                imageView.setImageDrawable(value as Drawable)
            }
            else -> {
                val textView = startView as TextView
                val value = startValues.values["ru.yandex.metro:ChangeText:text"]
                textView.text = value as CharSequence
            }
        }
    }
}
