package app.sources

/** The scheme presenter's merged source lambdas that SchemeFunctionAdapter 17 and 18 hand their input to (a Completable). */
interface SourceFunctions : (Any?) -> Any?
