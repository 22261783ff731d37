package app.metro.scheme2

/**
 * What SchemeFunctionAdapter's mapping kinds 0, 4 and 5 yield for the scheme screen: a converted
 * surface object (SurfaceObjectBase, FunctionRefDispatcher 15's conversions).
 */
interface SchemeResult
