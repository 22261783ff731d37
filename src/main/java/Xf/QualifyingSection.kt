package Xf

/**
 * Written (in no file): a route section that lets the taxi be suggested instead of the route
 * (ui.FunctionAdapter: a fastest route without one gets no suggestion).
 */
open class QualifyingSection
