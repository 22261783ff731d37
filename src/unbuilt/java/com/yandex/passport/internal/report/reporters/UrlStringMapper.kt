package com.yandex.passport.internal.report.reporters

import app.functional.UnaryFunction
import com.yandex.passport.common.url.UrlHolder

/**
 * Returns the holder's urlString as is; nothing is parsed or checked here.
 */
internal object UrlStringMapper : UnaryFunction<UrlHolder, String> {
    override fun invoke(input: UrlHolder): String = input.urlString
}
