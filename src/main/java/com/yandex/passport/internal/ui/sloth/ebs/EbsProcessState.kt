package com.yandex.passport.internal.ui.sloth.ebs

import android.os.Parcelable

/** Where the biometric verification process stands (a step of [EbsStateType]), with what that step needs. */
abstract class EbsProcessState(state: EbsStateType) : Parcelable
