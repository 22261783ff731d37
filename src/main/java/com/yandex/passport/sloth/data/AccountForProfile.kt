/*
 * Parcelable pair of a required uid and an optional muid.
 */
package com.yandex.passport.sloth.data

import android.os.Parcelable
import com.yandex.passport.common.core.Uid
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class AccountForProfile(
    val uid: Uid,
    val muid: Uid?
) : Parcelable
