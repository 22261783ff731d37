/*
 * Holds a code status response that kotlinx.serialization can decode and Parcelize can pass
 * through Android bundles.
 */
package com.yandex.passport.data.network

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Missing fields fall back to defaults: denyResendUntil becomes 0, callingNumberTemplate null and
 * codeLength -1.
 */
@Parcelize
@Serializable
data class CodeStatusResult(
    public val status: String,
    public val denyResendUntil: Long = 0L,
    public val callingNumberTemplate: String? = null,
    public val codeLength: Int = -1
) : Parcelable {
    override fun toString(): String =
        "Result(status=$status, denyResendUntil=$denyResendUntil, " +
            "callingNumberTemplate=$callingNumberTemplate, codeLength=$codeLength)"
}
