package math

/** The value between [end] (fraction 0) and [start] (fraction 1), never below [min]. */
fun interpolate(start: Float, end: Float, fraction: Float, min: Float): Float =
    maxOf(min, end + (start - end) * fraction)
