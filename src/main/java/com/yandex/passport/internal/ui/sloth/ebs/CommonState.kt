/*
 * Generic EBS process state that carries only its state type and is parcelable so it can be saved.
 */
package com.yandex.passport.internal.ui.sloth.ebs

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class Common(
    val state: EbsStateType,
) : EbsProcessState(state), Parcelable
