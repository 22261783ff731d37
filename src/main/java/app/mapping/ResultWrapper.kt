package app.mapping

/** A result that carries its value (ResultMapper unwraps it). */
class ResultWrapper(val value: Any?)
