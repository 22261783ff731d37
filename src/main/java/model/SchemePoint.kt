package model

/** A point on the scheme's view, in its pixels (`FeedValueSupplier` 12). */
data class SchemePoint(val x: Float, val y: Float)
