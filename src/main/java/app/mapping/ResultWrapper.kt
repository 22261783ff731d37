package app.mapping

/** Written (ResultMapper unwraps it): a result that carries its value. */
class ResultWrapper(val value: Any?)
