/*
 * Holds an anti-fraud verdict decoded with kotlinx.serialization: action, tags, reason, two
 * integer scores, status and transaction id; toString labels the value Result.
 */
package com.yandex.passport.data.network

import kotlinx.serialization.Serializable

@Serializable
internal data class AntiFraudResult(
    val action: String,
    val tags: List<String>,
    val reason: String,
    val riskScore: Int,
    val ruleScore: Int,
    val status: String,
    val txId: String
) {
    override fun toString(): String =
        "Result(action=$action, tags=$tags, reason=$reason, riskScore=$riskScore, ruleScore=$ruleScore, status=$status, txId=$txId)"
}
