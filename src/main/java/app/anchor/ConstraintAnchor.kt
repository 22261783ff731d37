package app.anchor

/** One side of one view in a constraint, [side] in ConstraintSet's numbering (LEFT 1 ... END 7). */
abstract class ConstraintAnchor(val viewId: Int) {
    abstract fun side(): Int
}
