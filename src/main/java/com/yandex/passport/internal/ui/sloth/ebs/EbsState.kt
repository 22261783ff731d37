/*
 * Parcelable snapshot of the EBS screen: the current process state, a retry counter for track id
 * requests, a result code, the track id, the sloth parameters and a flag to initialize EBS again.
 */
package com.yandex.passport.internal.ui.sloth.ebs

import android.os.Parcelable
import com.yandex.passport.sloth.data.SlothParams
import kotlinx.parcelize.Parcelize

@Parcelize
data class EbsState(
    val ebsProcessState: EbsProcessState?,
    val countRetryingTrackIdRequests: Int,
    val resultCode: Int?,
    val trackId: String?,
    val slothParams: SlothParams?,
    val againInitEbs: Boolean,
) : Parcelable
