package com.yandex.passport.internal.push

import android.os.Bundle
import android.os.Parcelable
import com.yandex.passport.common.core.Environment
import kotlinx.parcelize.Parcelize

/**
 * A push of the library as it comes: the account it is for ([uid], and [environment] when it names
 * one), what it shows ([title], [text]), how it is reported ([pushId], [pushType], [pushSource]) and
 * the rest of its data ([extras]).
 */
@Parcelize
internal data class PushPayload(
    val uid: Long,
    val environment: Environment?,
    val title: String?,
    val text: String?,
    val pushId: String?,
    val pushType: String?,
    val pushSource: String?,
    val extras: Bundle? = null,
) : Parcelable {
    /** The push message's id, as the saved push's methods name it. */
    val id: String? get() = pushId
}

/**
 * Reads a [PushPayload] from a push's data (the key names are this build's); a push that names no account
 * (one of the host's own) gets uid 0, which [PushCommand.isPassportCommand] takes as not the library's.
 */
internal class PushAccountSource() {
    /** The form `badges/CoreProviderFactory`'s last kind builds; the reporter is not read here. */
    constructor(reporter: com.yandex.passport.internal.report.reporters.AuthEventReporter) : this()

    fun create(bundle: Bundle): PushPayload = parse(bundle)

    fun parse(bundle: Bundle): PushPayload {
        val uid = bundle.getString(KEY_UID)?.toLongOrNull() ?: 0L
        return PushPayload(
            uid = uid,
            environment = bundle.getString(KEY_ENVIRONMENT)?.toIntOrNull()?.let { Environment.from(it) },
            title = bundle.getString(KEY_TITLE),
            text = bundle.getString(KEY_TEXT),
            pushId = bundle.getString(KEY_PUSH_ID),
            pushType = bundle.getString(KEY_PUSH_TYPE),
            pushSource = bundle.getString(KEY_PUSH_SOURCE),
            extras = bundle,
        )
    }

    companion object {
        const val KEY_UID = "uid"
        const val KEY_ENVIRONMENT = "environment"
        const val KEY_TITLE = "title"
        const val KEY_TEXT = "body"
        const val KEY_PUSH_ID = "push_id"
        const val KEY_PUSH_TYPE = "push_type"
        const val KEY_PUSH_SOURCE = "push_source"
    }
}
