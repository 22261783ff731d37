/*
 * Binds a bookmark row and animates its change. The row's image and text get a transition that
 * scales the drawable with an overshoot and a transition that fades the text. The saved state then
 * picks the new icon and message.
 */
package app.transfer.ui

import android.content.res.Resources
import android.support.v4.media.session.a_2
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.TextView
import app.R
import androidx.transition.TransitionManager as RecyclerSetup
import androidx.transition.TransitionSet
import ui.delegate.DelegateViewHolder

class AlertAnimatedViewHolder(view: View) : DelegateViewHolder(view) {

    private val resources: Resources = view.resources
    private val root: ViewGroup = view as ViewGroup
    private val icon: ImageView by a_2.F(view, R.id.favorites_image)
    private val text: TextView by a_2.F(view, R.id.favorites_text)

    override fun bind(item: Any?) {
        val bookmark = item as BookmarkItem
        val transitionSet = TransitionSet()
        transitionSet.addTransition(
            ImageDrawableTransition().apply {
                addTarget(icon)
                interpolator = OvershootInterpolator()
            }
        )
        transitionSet.addTransition(TextTransition().apply { addTarget(text) })
        // This is called before the image and text change. The transitions record the old drawable
        // and text now, and the new ones after this bind.
        RecyclerSetup.beginDelayedTransition(root, transitionSet)
        val saved = bookmark.isSaved
        // A saved bookmark shows taxi_route_add_card and mapkit_route_saved. An unsaved one shows
        // taxi_route_remove_card and mapkit_route_deleted.
        icon.setImageResource(
            when (saved) {
                true -> R.drawable.taxi_route_add_card
                false -> R.drawable.taxi_route_remove_card
            }
        )
        text.text = resources.getString(
            when (saved) {
                true -> R.string.mapkit_route_saved
                false -> R.string.mapkit_route_deleted
            }
        )
    }
}
