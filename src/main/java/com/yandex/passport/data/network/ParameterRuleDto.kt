/*
 * A serializable rule with optional sets of parameter names to include and exclude; each defaults
 * to null when absent.
 */
package com.yandex.passport.data.network

import kotlinx.serialization.Serializable

@Serializable
data class ParameterRuleDto(
    val includeParameters: Set<String>? = null,
    val excludeParameters: Set<String>? = null
) {
    override fun toString() =
        "ParameterRuleDTO(includeParameters=$includeParameters, excludeParameters=$excludeParameters)"
}
