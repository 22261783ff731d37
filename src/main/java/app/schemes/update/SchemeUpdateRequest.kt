package app.schemes.update

/**
 * Why a scheme update is asked for, reported with the update request's event: [source] 0 names no
 * source, otherwise it is 1 + the ordinal of the source (worker, change, start). The scheme screen
 * and the push service pass (2, 0); nothing reads [flags].
 */
data class SchemeUpdateRequest(val source: Int, val flags: Int)
