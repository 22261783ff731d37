package app.animation

import android.view.View
import android.view.animation.Animation
import androidx.fragment.app.Fragment

/** Draws the fragment's view in a hardware layer while its enter or exit animation runs. */
class AnimationCallback(private val fragment: Fragment) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
        fragment.view?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
    }

    override fun onAnimationEnd(animation: Animation) {
        fragment.view?.setLayerType(View.LAYER_TYPE_NONE, null)
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
