package app.consume

/** Maps a result to a value (app.mapping.ResultMapper is one). */
interface ResultConsumer {
    fun apply(p0: Any?): Any?
}
