package com.yandex.passport.internal.methods

import android.os.Parcelable
import com.yandex.passport.api.PassportUid
import kotlinx.parcelize.Parcelize

/**
 * The host's request for an authorization url: the account, the url to return to, the url's domain
 * (none: the backend's) and the host's analytics params, reported with each step
 * (`AuthorizationUrlPerformer` reads it).
 */
@Parcelize
internal data class AuthorizationUrlProperties(
    val uid: PassportUid,
    val returnUrl: String,
    val urlType: String?,
    val analyticsParams: LinkedHashMap<String, String>,
) : Parcelable
