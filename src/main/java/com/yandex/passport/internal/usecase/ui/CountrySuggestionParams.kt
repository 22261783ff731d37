/*
 * Input for country suggestion: environment and track id, printed compactly under the generic name
 * Params.
 */
package com.yandex.passport.internal.usecase.ui

import com.yandex.passport.common.core.Environment

internal data class CountrySuggestionParams(
    val environment: Environment,
    val trackId: String
) {
    override fun toString(): String = "Params(environment=$environment, trackId=$trackId)"
}
