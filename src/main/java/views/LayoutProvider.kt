package views

import android.view.View

/** A part that shows one view (the challenge screens' slab holder and the bouncer's error presenter implement it). */
interface LayoutProvider {
    val view: View
}
