package app.metro.scheme

import app.checks.ParameterChecks

/**
 * A scheme update request: its source (an R8-unboxed enum, 0 for none). R8 merged the animation
 * library's gradient parser and a settings value delegate into this class; they stand in
 * GradientEvaluatorMerged.kt, out of the build.
 */
class GradientEvaluator() {
    /**
     * The request's source: 0 for none, else the source's ordinal + 1 (R8 shared the field with the
     * gradient parser's stop count).
     */
    var pointCount: Int = 0

    constructor(source: Int, variant: Int) : this() {
        when (variant) {
            // Variant 2 stores source as is; every other variant passes it to checkParameter
            // first.
            2 -> pointCount = source
            else -> {
                ParameterChecks.checkParameter(source, "source")
                pointCount = source
            }
        }
    }
}
