/*
 * Outcome carrying a URL; toString prints it under the label Needed.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.common.url.UrlHolder

data class NeededUrl(
    val url: UrlHolder,
) : UseCaseOutcome {
    override fun toString(): String = "Needed(url=$url)"
}
