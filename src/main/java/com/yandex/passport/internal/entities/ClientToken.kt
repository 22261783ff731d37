package com.yandex.passport.internal.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A client token, with the host's client it was issued to, as the use cases make it and the host
 * hands it back to be dropped (`DropTokenMethod`).
 */
@Parcelize
data class ClientToken(val value: String, val clientId: String) : Parcelable
