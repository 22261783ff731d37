package app.schemeload

/** A request to open a scheme with a label and the route's two ends, before the scheme is known. */
data class SchemeRequest(val label: String?, val start: String?, val end: String?)
