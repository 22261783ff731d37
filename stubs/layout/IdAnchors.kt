package layout

import androidx.constraintlayout.widget.ConstraintSet

/** Stand-in for the layout library's anchors by view id (served by no registry): the view's [id] and its side. */
abstract class IdAnchor(val id: Int) {
    abstract fun side(): Int
}

class TopIdAnchor(id: Int) : IdAnchor(id) {
    override fun side() = ConstraintSet.TOP
}

class BottomIdAnchor(id: Int) : IdAnchor(id) {
    override fun side() = ConstraintSet.BOTTOM
}
