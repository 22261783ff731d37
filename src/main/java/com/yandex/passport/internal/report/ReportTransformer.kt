package com.yandex.passport.internal.report

import kotlinx.serialization.json.JsonBuilder

/**
 * R8's merged set-ups of the library's JSON decoders, by kind. Kind 24 is the user info answer's
 * (`ReceiverDispatcher` 25): the backend's fields this build does not read are skipped.
 */
internal class ReportTransformer(private val kind: Int) : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        when (kind) {
            24 -> builder.ignoreUnknownKeys = true
            else -> throw AssertionError(kind)
        }
    }
}
