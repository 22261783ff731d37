package app.dispatch

/**
 * A constraint between two anchors, as ConstraintSetBuilder.connect takes it (ConstraintMargin, ConstraintChain).
 * R8 filed the metrics SDK's component base here too: app.proto.PulseComponent passes its params through.
 */
abstract class ConstraintPair() {
    constructor(@Suppress("UNUSED_PARAMETER") params: com.yandex.pulse.ComponentParams) : this()
}
