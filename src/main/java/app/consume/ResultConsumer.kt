package app.consume

/** Written (app.mapping.ResultMapper is one): maps a result to a value. */
interface ResultConsumer {
    fun apply(p0: Any?): Any?
}
