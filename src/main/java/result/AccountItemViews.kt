package result

/** The call a Java coroutine body makes to answer a success (a boxed [Result]). */
object AccountItemViews {
    @JvmStatic
    fun wrapSuccess(value: Any?): Any = Result.success(value)
}
