package app.dispatch

/** A constraint between two anchors, as ConstraintSetBuilder.connect takes it (ConstraintMargin, ConstraintChain). */
abstract class ConstraintPair
