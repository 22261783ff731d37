package com.yandex.passport.common.coroutine

/**
 * A suspend function's finished value boxed as the `kotlin.Result` it stands for, where a Java
 * frame of a function returning a Result wraps it (R8's `new rb.o_2(value)`: Java cannot call
 * `Result`'s constructor).
 */
object ResultBoxing {
    @JvmStatic
    fun box(value: Any?): Any = Result.success(value)
}
