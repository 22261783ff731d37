package views

import android.view.View

/** Written (the challenge screens' slab holder and the bouncer's error presenter implement it): a part that shows one view. */
interface LayoutProvider {
    val view: View
}
