package app.mapping

/**
 * The scheme screen presenter's merged mapping lambdas that SchemeFunctionAdapter's kinds 0-2, 4-7
 * and 15 hand their input to (a scheme result, a Maybe or a Completable): the bound references of
 * metro.surface.FunctionRefDispatcher, which its tap chain (case 15) hands them.
 */
interface MappingFunctions : (Any?) -> Any?
