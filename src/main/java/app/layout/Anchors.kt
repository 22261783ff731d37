package app.layout

import androidx.constraintlayout.widget.ConstraintSet
import app.anchor.ConstraintAnchor
import app.dispatch.ConstraintPair

// The anchor of each ConstraintSide (ConstraintSetBuilder.createAnchor) and the two kinds of
// constraint that ConstraintSetBuilder.connect applies.

class LeftAnchor(viewId: Int) : ConstraintAnchor(viewId) {
    override fun side() = ConstraintSet.LEFT
}

class RightAnchor(viewId: Int) : ConstraintAnchor(viewId) {
    override fun side() = ConstraintSet.RIGHT
}

class TopAnchor(viewId: Int) : ConstraintAnchor(viewId) {
    override fun side() = ConstraintSet.TOP
}

class BottomAnchor(viewId: Int) : ConstraintAnchor(viewId) {
    override fun side() = ConstraintSet.BOTTOM
}

class BaselineAnchor(viewId: Int) : ConstraintAnchor(viewId) {
    override fun side() = ConstraintSet.BASELINE
}

class StartAnchor(viewId: Int) : ConstraintAnchor(viewId) {
    override fun side() = ConstraintSet.START
}

class EndAnchor(viewId: Int) : ConstraintAnchor(viewId) {
    override fun side() = ConstraintSet.END
}

/** Connects [first] to [second] with [margin]. */
class ConstraintMargin(val first: Any?, val second: Any?, val margin: Int) : ConstraintPair() {
    val fromAnchor: Any? get() = first
    val toAnchor: Any? get() = second
}

/** Connects [first] to [second] with no margin; [kind] is the connection's kind (11 from ConstraintViewBuilder). */
class ConstraintChain(val first: Any?, val kind: Int, val second: Any?) : ConstraintPair() {
    /** [first] and [second], as the error details slab's rules read them. */
    val source: Any? get() = first
    val target: Any? get() = second
    /** The same, as the account row's rules read them. */
    val fromAnchor: Any? get() = first
    val toAnchor: Any? get() = second
}
