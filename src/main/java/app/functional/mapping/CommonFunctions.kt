package app.functional.mapping

/**
 * The routes list's name for its stream steps: they are R8's merged
 * `app.dispatch7.DispatchAdapter`, kinds 7-11 (one class; those kinds stood in its out-of-build part).
 */
typealias CommonFunctions = app.dispatch7.DispatchAdapter
