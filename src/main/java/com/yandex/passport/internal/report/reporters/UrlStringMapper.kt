package com.yandex.passport.internal.report.reporters

import com.yandex.passport.common.url.UrlHolder

/**
 * Returns the holder's url as is; nothing is parsed or checked here.
 */
internal object UrlStringMapper : (UrlHolder) -> String {
    override fun invoke(input: UrlHolder): String = input.url
}
