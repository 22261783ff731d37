package com.yandex.passport.internal.report

/** A report param: a use case's result, its value put in words by [mapper], or its error. */
class ResultParam<T>(private val mapper: (T) -> Any?, private val result: Result<T>) : ReportParam {
    override fun isEnabled(): Boolean = true

    override fun getName(): String = "result"

    override fun getValue(): String = result.fold({ mapper(it).toString() }) { it.toString() }
}
