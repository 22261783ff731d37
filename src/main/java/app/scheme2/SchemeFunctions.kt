package app.scheme2

/** The scheme presenter's merged lambdas that SchemeFunctionAdapter 16 hands its input to (a Maybe). */
interface SchemeFunctions : (Any?) -> Any?
