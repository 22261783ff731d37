package app.layout

/** The sides a view can be constrained by; ConstraintSetBuilder.createAnchor makes each one's anchor. */
enum class ConstraintSide { LEFT, RIGHT, TOP, BOTTOM, BASELINE, START, END }
