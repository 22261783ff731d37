package J4

import android.view.View

/** Only [k0] is called by a built file (R8's merged static helpers). */
object c_2 {
    /**
     * Puts a route end's label ([label]: 1 the start, 2 the finish; [count] of it) in [style] on a station
     * marker's [view] (SchemeStateUpdater's label mode). The drawing is not in the project: the view keeps the label as
     * its tag (a guess); without a view, nothing.
     */
    @JvmStatic
    fun k0(label: Int, count: Int, view: View?, style: Int) {
        view?.tag = label
    }
}
