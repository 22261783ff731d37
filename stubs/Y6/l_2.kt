package Y6

import android.view.View

/**
 * Stand-in for the view-animation library's target (R8 name Y6.l_2, served by no registry): the
 * view [a] an animation block animates over [duration] ms; [d] plays an item (c8.a_2) on it.
 */
class l_2(@JvmField val a: View, private val duration: Long) {
    @JvmField
    val d: Any = bg.k { item ->
        val animation = (item as c8.a_2).a
        animation.setDuration(duration)
        animation.start()
    }
}
