package uikit

import android.view.View
import androidx.core.view.ViewCompat

/**
 * R8-merged attach listeners; [kind] picks one. Kinds 2 and 3 (the
 * roundabout's sheet and padded chunks): once [target] is attached, the listener leaves [source]
 * and asks for [target]'s window insets, which could not be asked for before.
 */
class AttachListener(private val source: View, private val target: View, private val kind: Int) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) = when (kind) {
        2, 3 -> {
            source.removeOnAttachStateChangeListener(this)
            ViewCompat.requestApplyInsets(target)
        }
        else -> throw IllegalArgumentException("No attach listener of kind $kind")
    }

    override fun onViewDetachedFromWindow(view: View) = Unit
}
