package com.yandex.passport.data.network

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** One member account of a completion answer ([CompletionResponse]); nothing reads its fields. */
@Parcelize
@Serializable
class CompletionMember : Parcelable
