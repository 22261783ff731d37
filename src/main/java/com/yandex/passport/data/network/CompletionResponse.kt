/*
 * Carries a completion response: status flags, an optional completion URL, a member list and
 * x-token details. kotlinx.serialization can decode it, and it is parcelable for Android bundles.
 */
package com.yandex.passport.data.network

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so an empty JSON object decodes to a null status, all flags false, no
 * URL and an empty member list.
 */
@Parcelize
@Serializable
data class CompletionResponse(
    public val status: String? = null,
    public val isComplete: Boolean = false,
    public val isCompletionAvailable: Boolean = false,
    public val isCompletionRecommended: Boolean = false,
    public val isCompletionRequired: Boolean = false,
    public val completionUrl: String? = null,
    public val members: List<CompletionMember> = emptyList(),
    public val xTokenClientId: String? = null,
    public val xTokenNeedReset: Boolean = false
): Parcelable {
    override fun toString(): String =
        "Response(status=$status, isComplete=$isComplete, isCompletionAvailable=$isCompletionAvailable, " +
            "isCompletionRecommended=$isCompletionRecommended, isCompletionRequired=$isCompletionRequired, " +
            "completionUrl=$completionUrl, members=$members, xTokenClientId=$xTokenClientId, " +
            "xTokenNeedReset=$xTokenNeedReset)"
}
