package com.yandex.passport.internal.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Written (no file holds it): a client token as the host hands it back to be dropped (`DropTokenMethod`). */
@Parcelize
data class ClientToken(val value: String) : Parcelable
