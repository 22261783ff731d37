package app.levels

/**
 * A point of a score curve, `app.dispatch7.DispatchAdapter`'s seven-point curves (25-28 and the
 * default): at [timeMs] milliseconds the score is [score] (100 at 0, falling to 0).
 */
data class LevelPoint(val timeMs: Long, val score: Double)
