/*
 * Makes an animated view end with a fixed visibility and vertical translation, writing the same
 * values on cancel and on end, so a cancelled animation leaves the view as a finished one would.
 */
package app.scheme.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class VisibilityAnimatorListener(val view: View, val visibility: Int, val translationY: Float) :
    AnimatorListenerAdapter() {

    override fun onAnimationCancel(animation: Animator) {
        view.visibility = this.visibility
        view.translationY = this.translationY
    }

    override fun onAnimationEnd(animation: Animator) {
        view.visibility = this.visibility
        view.translationY = this.translationY
    }

}
